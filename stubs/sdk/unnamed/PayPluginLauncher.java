package unnamed;

import android.app.Activity;

/**
 * Stand-in for the payment plugin's launcher (a billing service, not rebuilt): the plugin is not
 * installed here, so startPay answers -1 and install installs nothing.
 */
public final class PayPluginLauncher {

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}

	/** Would fetch and install the plugin; nothing can be installed here. */
	public static boolean install(Activity activity) {
		return false;
	}
}
