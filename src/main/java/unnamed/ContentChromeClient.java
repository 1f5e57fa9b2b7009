/*
 * Extends MyWebChromeClient for an InnerWebView. Each file-chooser overload stores the page's
 * ValueCallback in the web view's mUploadMessage and starts a chooser from the view's context.
 * Page alerts are turned into a native dialog on the current activity. The stored callback is
 * answered later, by whatever handles the activity result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3246801.MyApplication;
import cn.ralrotra.client3246801.MyWebChromeClient;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.InnerWebView;

/**
 * Chrome客户端函数，处理选择文件上传，alert框等
 */
public final class ContentChromeClient extends MyWebChromeClient {
  /**
   * Wraps another chrome client, which goes to the super constructor. Picked files come back
   * through the web view's mUploadMessage, and the chooser starts with request code 1, so the
   * result handler must check for that same code.
   */
  public ContentChromeClient(InnerWebView webView,
      WebChromeClient webChromeClient) {
    super(webChromeClient);
    this.webView = webView;
  }


  /**
   * The web view whose context starts the chooser and whose mUploadMessage holds the pending
   * callback.
   */
  private InnerWebView webView;


  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture){
    // Store the callback before starting the chooser, because the activity result delivers the
    // picked file through it.
    webView.mUploadMessage=uploadMsg;
    // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    // Only images are offered, whatever acceptType asks for.
    intent.setType("image/*");
    // Wrapping the intent in createChooser shows a picker titled with select_file_text instead of
    // going straight to a default app.
    webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.select_file_text)),
        1);
  }
  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    // Works like the three-argument overload without capture, and it too replaces any pending
    // callback.
    webView.mUploadMessage=uploadMsg;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    webView.context.startActivityForResult(Intent.createChooser(intent, webView.context.getString(R.string.select_file_text)),
        1);
  }



  @Override
  public final void openFileChooser(ValueCallback uploadMsg) {
    // This overload starts a chooser only when no upload is pending, and it offers any file type.
    if (webView.mUploadMessage == null) {
      webView.mUploadMessage = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      i.setType("*/*");
      webView.context.startActivityForResult(
          Intent.createChooser(i, webView.context.getString(R.string.select_any_file)),
          1);
    }
  }
  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {

    // The dialog hangs on MyApplication.currentActivity rather than on the web view's context, so
    // it shows on whichever activity is current.
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
    .setTitle(R.string.prompt)
    .setMessage(message)
    .setNegativeButton(R.string.close, new JsAlertOkListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // The page's alert returns at once and does not wait for the dialog button.
    result.cancel();


    // Returning true tells WebView that the alert was handled, so it shows no dialog of its own.
    return true;
  }


}
