/*
 * Runs DebugLog.loadHomePage off the UI thread. Then, on the UI thread, it either opens
 * BaseActivity with the loaded page or adds a personal-center view inline. The constructor shows a
 * LoadingDialog at once, so the task must be created on the UI thread. onPostExecute dismisses
 * that dialog after handling a success, a failed status or a missing result. mode picks the
 * outcome: 0 starts the activity, 1 starts it for a result, and a negative value binds the view
 * into the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.component.LayoutRelative;
import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

/**
 * Fetches a HomePageData for request.actionParam. A negative mode adds a WeShopPersonalCenterView to the
 * container instead of starting BaseActivity.
 */
public final class HomePageLoadTask extends AsyncTask<Object, Void, HomePageData> {

	  private Context context;
	  private ActionItem request;
	  private int mode;
	  private Intent intent;
	  private HomePageData homePage;
	  private LayoutRelative container;
	  private RelativeLayout.LayoutParams layoutParams;
	  private LoadingDialog progressDialog;
	  /**
	   * Only forwarded as an extra to the started activity; the inline path does not use it.
	   */
	  private InnerItem innerItem;
	  
	  public HomePageLoadTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		  this.context = context;
		  this.request = request;
		  this.mode = mode;
		  this.innerItem = innerItem;
		  this.container = container;
		  this.layoutParams = layoutParams;
		  this.progressDialog = LoadingDialog.create(this.context);
		  this.progressDialog.show();
	  }

	  /**
	   * Any exception is printed, and homePage keeps its previous value (null on a fresh task).
	   * onPostExecute reports that null as the generic error alert.
	   */
	  private HomePageData fetchHomePage() {
	    try {
	      homePage = DebugLog.loadHomePage(context, request.actionParam, 1, 20);
	    } catch (Exception e) {
	      e.printStackTrace();
	      progressDialog.dismiss();
	    }
	    return homePage;
	  }

	  @Override  
	  protected final HomePageData doInBackground(Object[] params) {  
	    return fetchHomePage();
	  }
	  
	  @Override  
	  protected final void onPostExecute(HomePageData result) {
	    // The field is checked rather than result; both hold the return value of fetchHomePage.
	    if (homePage != null) {
	      if (homePage.status.success) {
	    	if (mode >= 0) {
	          intent = new Intent(context, BaseActivity.class);
	          intent.putExtra("HomePage", homePage);
	          intent.putExtra("ActionItem", request);
	          intent.putExtra("ZID", request.zid);
	          intent.putExtra("ActionID", request.actionId);
	          intent.putExtra("SourceID", request.sourceId);
	          intent.putExtra("ActionParam", request.actionParam);
	          intent.putExtra("InnerItem", innerItem);
	          
	          // Unless request.keepHistory is set, the started activity leaves no history entry.
	          if (!request.keepHistory) {
	        	  intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	          }
	          
	          if (mode == 0) {
	            context.startActivity(intent);
	          } else if (mode == 1) {
	            ((Activity) context).startActivityForResult(intent, 60234);
	          }
	    	} else {
	    		// The inline path casts context to BaseActivity and needs a non-null container and
	    		// layoutParams.
	    		WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
	    		view.setLayoutParams(layoutParams);
	    		view.bind((BaseActivity) context, request, homePage);
	    		container.addView(view);
	    	}
	      } else {
	        // A failed status shows its message. Context must be an Activity here.
	        DialogHelper.showAlert((Activity) context, homePage.status.message, homePage.status);
	      }
	    } else {
	      DialogHelper.showAlert((Activity) context, context.getString(R.string.tip_alert_error), null);
	    }
	    progressDialog.dismiss();
	    super.onPostExecute(result);
	  }
}
