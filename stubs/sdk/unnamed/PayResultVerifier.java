package unnamed;

/**
 * Stand-in for the payment SDK's result signature check (a billing service, not rebuilt): it
 * checks no signature and answers 0 (passed); only a test's own call to failNextVerify makes the
 * next check answer 1 (bad signature).
 */
public final class PayResultVerifier {
	private static boolean failNext;

	public PayResultVerifier(String result) {
	}

	/** For tests: the next check fails. */
	public static synchronized void failNextVerify() {
		failNext = true;
	}

	public int verify(String key) {
		synchronized (PayResultVerifier.class) {
			boolean fail = failNext;
			failNext = false;
			return fail ? 1 : 0;
		}
	}
}
