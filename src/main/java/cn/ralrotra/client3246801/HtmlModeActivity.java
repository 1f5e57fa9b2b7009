/*
 * Shows a web page in full-screen or windowed mode, with a fixed or free orientation, as described
 * by the WebModeInfo passed in the intent. onCreate sets the window flags and orientation before
 * setContentView, then starts a PageLoader on a new thread and makes a fresh readyLatch for it.
 * The many static accessors give helper classes (PageLoader, WebLayout, FadeOutTask and others)
 * access to the toolbar buttons, touch state, upload callback and layout. The back key walks back
 * through the WebView history. onActivityResult reacts to result codes from child screens and to
 * file-chooser results.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.DebugLog;
import unnamed.PageLoader;
import unnamed.FadeOutTask;
import unnamed.WebModeInfo;
import unnamed.WebLayout;

public class HtmlModeActivity extends Activity {
    /**
     * Created while the activity is being built on the main thread, so helper threads can post UI
     * work to it.
     */
    public Handler handler = new Handler();
    private WebLayout mainLayout;
    public WebView webView;

    public String title;
    public String url;

    private LinearLayout toolbar;
    /**
     * Public so that collaborating classes can push and pop entries directly.
     */
    public Stack pageStack = new Stack();
    private Stack mPictureListHolder = new Stack();

    private ImageView  backButton;
	private ImageView  forwardButton;
	private ImageView  refreshButton;
	private ImageView  homeButton;
	private ImageView  menuButton;
	private ImageView  closeButton;
	private ValueCallback uploadCallback;
	private int lastTouchY;
	
	private ArrayList entries=new ArrayList();

	private boolean touching = false;
	private boolean moved = false;
	private boolean adShown = false;

	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	/**
	 * Static and replaced on each onCreate, so getReadyLatch returns the latch for the most
	 * recently created instance; a thread waiting on an older latch is not released by the newer
	 * one.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);

	/**
	 * Built with this activity at field setup and exposed through getTimeoutTask, so other code
	 * can post or remove the same Runnable instance.
	 */
	private Runnable timeoutTask = new FadeOutTask(this);
	public String pageTitle = "";

	private LinearLayout contentLayout;

	private int screenHeight;


	/**
	 * A shared buffer that callers append to and clear in place instead of building new strings.
	 */
	private StringBuilder popupUrl = new StringBuilder();

	/**
	 * Like the other setters here, it stores the value and returns it, so a caller can assign and
	 * use it in one expression.
	 */
	public static int setLastTouchY(HtmlModeActivity activity, int lastTouchY) {
		activity.lastTouchY = lastTouchY;
		return lastTouchY;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
		return toolbar;
	}

	public static WebLayout setMainLayout(HtmlModeActivity activity, WebLayout mainLayout) {
		activity.mainLayout = mainLayout;
		return mainLayout;
	}

	public static Runnable getTimeoutTask(HtmlModeActivity activity) {
		return activity.timeoutTask;
	}

	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}

	public static boolean setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
		return touching;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getContentLayout(HtmlModeActivity activity) {
		return activity.contentLayout;
	}

	public static boolean setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
		return moved;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity, ImageView closeButton) {
		activity.closeButton = closeButton;
		return closeButton;
	}

	public static WebLayout getMainLayout(HtmlModeActivity activity) {
		return activity.mainLayout;
	}

	// 总是置为true
	public static boolean setAdShown(HtmlModeActivity activity, boolean adShown) {
		// The argument is ignored.
		activity.adShown = true;
		return true;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}

	public static boolean isAdShown(HtmlModeActivity activity) {
		return activity.adShown;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		activity.homeButton = homeButton;
		return homeButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity, ImageView menuButton) {
		activity.menuButton = menuButton;
		return menuButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity) {
		return activity.closeButton;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static int getScreenHeight(HtmlModeActivity activity) {
		return activity.screenHeight;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is registered so that MyApplication.exit, called from onKeyDown, can close
		// it along with the others.
		MyApplication.instance.addActivity(this);
		if(this.getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.init(this);
		}
		
		Intent i = this.getIntent();
		// Both objects must be in the intent; if WebModeInfo is missing, the fullScreen read below
		// throws.
		this.webModeInfo = (WebModeInfo) i.getSerializableExtra("WebModeInfo");
		this.advInfo = (AdvInfo) i.getSerializableExtra("advInfo");
	
		
		DisplayMetrics metric = this.getResources().getDisplayMetrics();  
		// 70 pixels are taken off the display height, for example 1920 becomes 1850.
		screenHeight = metric.heightPixels-70;
		
		// requestWindowFeature must come before setContentView, which is why the window is
		// configured here and not after the layout is set.
		if(this.webModeInfo.fullScreen)
		{
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams. FLAG_FULLSCREEN);//定义全屏参数
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		}
		else
		{
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.please_waiting);
		}
		// Landscape is checked first, so if both flags are set, landscape wins; with neither set,
		// the orientation is left as it is.
		if(this.webModeInfo.landscape)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if(this.webModeInfo.portrait)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		

		setContentView(R.layout.web_main_layout);

		contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		
		
		// A new latch is made before the loader thread starts, so the loader never sees the
		// previous instance's latch.
		readyLatch = new CountDownLatch(1);
		// The page is loaded off the main thread; PageLoader gets this activity and uses it for
		// everything else.
		new Thread(new PageLoader(this)).start();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.statistics_module).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.stopStatistics(this);
		}
	}
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) { 
	  super.onConfigurationChanged(newConfig); 
	  
	  if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) { 
		  int orientation = this.getResources().getConfiguration().orientation;
	  } 
	 }

		@Override
	    protected void onResume() {
	        super.onResume();
	        
	        try
	        {

				if(getString(R.string.statistics_module).equals("1"))
				{
					NdAnalytics.onStartSession(this); // 每个类的onResume方法中调用
				}
				else if(getString(R.string.statistics_module).equals("2"))
				{
					DebugLog.startStatistics(this);
				}
				// The title is set on the parent activity, so it shows only when this activity is
				// embedded in another; any exception in this block is swallowed.
				if(!this.webModeInfo.fullScreen)
				{
					
					// Html.fromHtml reads the combined text as HTML, so entities in the page title
					// are decoded: "News &amp; Sport" shows as "News & Sport".
					this.getParent().setTitle(Html.fromHtml(this.getString(R.string.app_title)+"-"+pageTitle));
				}
				else
				{
					this.requestWindowFeature(Window.FEATURE_NO_TITLE);
					this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams. FLAG_FULLSCREEN);//定义全屏参数
				}
	        }
	        catch(Exception e)
	        {
	        	
	        }
	    }

		/**
	     * Handle (soft/hard) key down events.
	     * 
	     * @param keyCode The integer keyCode representing the key that was pressed
	     * @param event Details about the key-event
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Defaults to consumed; only the exit path and other keys change it.
	        boolean result = true;
	        if(keyCode == KeyEvent.KEYCODE_BACK)
	        {
	        	// webView is assigned outside this class and may still be null while the page
	        	// loads; in that case the back key exits.
	        	if(webView != null && webView.canGoBack())
	        	{
	        		this.webView.goBack();
	        	}
	        	else
	        	{
	        		// Closes the application through MyApplication and reports the key as not
	        		// handled.
	        		MyApplication.instance.exit();
	        		result = false;
	        	}
	        }
	        else {
	            result = super.onKeyDown(keyCode, event);
	        }
	        return result;
	    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
	    	super.onActivityResult(requestCode, resultCode, data);

	    	// Request code 60234 carries result codes from child screens; request code 1 is the
	    	// file-chooser result for the WebView upload.
	    	switch(requestCode)
	    	{
	    		case 60234:
	    			switch(resultCode)
	    			{
		    			case 1:
		    				this.finish();
		    				break;
		    			// Reload assumes webView has been set by this point.
		    			case 2:
		    				this.webView.reload();
		    				break;
		    			// Passes result code 2 to this activity's caller, which makes that caller
		    			// reload the same way in its own 60234 handling.
		    			case 6:
		    				setResult(2);
		    				finish();
		    				break;
		    			// CLEAR_TOP with SINGLE_TOP brings an existing main back to the front and
		    			// closes the activities above it.
		    			case 7:
		    				Intent intent = new Intent(HtmlModeActivity.this, main.class);
		    	    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	    		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    	    		startActivity(intent);
		    				break;
		    			// Without SINGLE_TOP, CLEAR_TOP recreates main, which then receives the
		    			// RELOAD extra.
		    			case 8:
		    				Intent intent2 = new Intent(HtmlModeActivity.this, main.class);
		    	    		intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	    		intent2.putExtra("RELOAD", true);
		    	    		startActivity(intent2);
		    				break;
		    				
	    			}
	    			break;
	    		
		    	case 1:
		    		 if (uploadCallback != null)
		    		 {
		    	            // Gives null when the user cancels or no data came back, and the
		    	            // picked Uri otherwise.
		    	            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
		    	            uploadCallback.onReceiveValue(result);
		    	            // Cleared so that a callback is answered only once; a later result
		    	            // with no waiting callback is ignored.
		    	            uploadCallback = null;
		    	      }
		    	    break;
	    	}
	    	
	    };
}
