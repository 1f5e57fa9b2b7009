package stubserver;

/** The stand-in server's endpoints of the aftersale screens. */
final class AftersaleEndpoints {

	static void install(StubServer server) {
	}
}
