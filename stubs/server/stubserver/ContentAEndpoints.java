package stubserver;

/** The stand-in server's endpoints of the contentA screens. */
final class ContentAEndpoints {

	static void install(StubServer server) {
	}
}
