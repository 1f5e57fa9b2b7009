/*
 * Reports map SDK network and permission errors to the user: every network-state callback logs the
 * code and shows the network error toast, while a permission-state callback does so only for a
 * nonzero code and then clears the application's permission flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int iError) {
		DebugLog.log( "MyGeneralListener",
				"onGetNetworkState error is " + iError);
		// The toast uses the application context, so it does not depend on any activity being
		// open.
		Toast.makeText( MyApplication.instance.getApplicationContext(),
				 MyApplication.instance.getString(R.string.network_error),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		DebugLog.log( "MyGeneralListener",
				"onGetPermissionState error is " + iError);
		// Code 0 is a granted key; any other code shows the toast and clears the flag.
		if (iError != 0) {

			Toast.makeText( MyApplication.instance.getApplicationContext(),
					 MyApplication.instance.getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		    MyApplication.instance.permissionOk=false;

		}

	}
}
