package stubserver;

/** The stand-in server's endpoints of the around screens. */
final class AroundEndpoints {

	static void install(StubServer server) {
	}
}
