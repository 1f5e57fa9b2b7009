package stubserver;

/** The stand-in server's endpoints of the media screens. */
final class MediaEndpoints {

	static void install(StubServer server) {
	}
}
