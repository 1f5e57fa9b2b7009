package stubserver;

/** The stand-in server's endpoints of the orders screens. */
final class OrdersEndpoints {

	static void install(StubServer server) {
	}
}
