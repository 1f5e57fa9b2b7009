/*
 * Answers the WebView's file-upload requests by storing the page's callback on the activity and
 * opening a system chooser with request code 1, and replaces JavaScript alerts with the app's own
 * dialog. The two- and three-argument forms offer images only; the one-argument form offers any
 * file type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.MyWebChromeClient;
import cn.ralrotra.client3246801.R;

// ///////////////////////////////////////////////////////
// / WebChromeClient클라스로부터 《upload file...》을 처리한다.

final class FileChooserChromeClient extends MyWebChromeClient {

	private HtmlModeSetup owner;

	FileChooserChromeClient(HtmlModeSetup setup, WebChromeClient client) {
		super(client);
		this.owner = setup;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The callback is stored before the chooser starts, because the chosen file comes back to
		// the activity later and asynchronously.
		HtmlModeActivity.setUploadCallback(owner.host.activity,uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		owner.host.activity.startActivityForResult(
				Intent.createChooser(i, owner.host.activity.getString(R.string.select_file_text)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		HtmlModeActivity.setUploadCallback(owner.host.activity,uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");

		owner.host.activity.startActivityForResult(Intent.createChooser(intent,
				 owner.host.activity.getString(R.string.select_file_text)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {

		// A stored callback blocks a new request so the first one is not overwritten; only this
		// overload checks.
		if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) != null) {
			return;
		}

		HtmlModeActivity.setUploadCallback(owner.host.activity,uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		owner.host.activity.startActivityForResult(Intent.createChooser(intent,
				 owner.host.activity.getString(R.string.select_any_file)), 1);
	}

	// alert대화창을 처리한다.
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// The dialog can be closed only with its single button, because it is not cancelable.
		AlertDialog.Builder b = new AlertDialog.Builder(owner.host.activity)
				.setTitle(R.string.confirm_title).setMessage(message)
				.setNegativeButton(R.string.confirm_button_ok,
						new JsAlertCancelListener(this));
		b.setCancelable(false);
		b.create();
		b.show();
		// The JsResult is cancelled at once, not from the button, so the page's script goes on
		// without waiting; returning true keeps the WebView from showing its own alert.
		result.cancel();

		return true;
	}

}
