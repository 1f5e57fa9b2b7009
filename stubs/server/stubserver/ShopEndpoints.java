package stubserver;

/** The stand-in server's endpoints of the shop screens. */
final class ShopEndpoints {

	static void install(StubServer server) {
	}
}
