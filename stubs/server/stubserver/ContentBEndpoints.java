package stubserver;

/** The stand-in server's endpoints of the contentB screens. */
final class ContentBEndpoints {

	static void install(StubServer server) {
	}
}
