/*
 * When run, sets the application's permission flag to false; it keeps no state besides the
 * application it acts on.
 */
package unnamed;

import cn.ralrotra.client3246801.MyApplication;

public final class DelayedFlagReset implements Runnable {

	private MyApplication application;

	public DelayedFlagReset(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setPermissionOk(this.application,false);
	}
}
