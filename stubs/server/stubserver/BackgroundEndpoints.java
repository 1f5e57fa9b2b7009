package stubserver;

/** The stand-in server's endpoints of the background screens. */
final class BackgroundEndpoints {

	static void install(StubServer server) {
	}
}
