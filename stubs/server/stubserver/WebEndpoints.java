package stubserver;

/** The stand-in server's endpoints of the web screens. */
final class WebEndpoints {

	static void install(StubServer server) {
	}
}
