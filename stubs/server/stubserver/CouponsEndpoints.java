package stubserver;

/** The stand-in server's endpoints of the coupons screens. */
final class CouponsEndpoints {

	static void install(StubServer server) {
	}
}
