package stubserver;

/** The stand-in server's endpoints of the account screens. */
final class AccountEndpoints {

	static void install(StubServer server) {
	}
}
