/*
 * Shows a source id's picture in a zooming WebView under a small menu and close/action buttons.
 * onCreate reads the SourceID extra, wires the WebView's clients and touch listener and builds a
 * two-entry menu from bare ActionItems. It then starts ImageLoadTask with the id. The static
 * getters give those listener and task classes access to the private WebView and source id.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.CloseViewerClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.FocusTouchActionListener;
import unnamed.ImageLoadTask;
import unnamed.ProgressChromeClient;
import unnamed.TouchActionListener;
import unnamed.ViewerControls;
import unnamed.ViewerMenuAdapter;

/**
 * Shows the picture of a source id full screen, with a menu (home page, reload) and a close button.
 */
public class ImageViewerActivity extends Activity {
	public ViewerControls controls;
	private WebView webView;
	private String sourceId;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	public static WebView getWebView(ImageViewerActivity activity) {
		return activity.webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer_full);
		// May be null when the launch intent has no SourceID extra; the load task receives it as
		// is.
		sourceId = getIntent().getStringExtra("SourceID");
		controls = new ViewerControls(findViewById(R.id.viewer_controls));
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new FocusTouchActionListener(this));

		ArrayList items = new ArrayList();
		// Each menu entry is an ActionItem carrying only its menuType; ViewerMenuAdapter renders
		// them.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.menuType = type;
			items.add(item);
		}
		ListView menu = (ListView) findViewById(R.id.viewer_menu);
		menu.setAdapter(new ViewerMenuAdapter(this, this, items));
		menu.setOnTouchListener(new TouchActionListener(this));
		findViewById(R.id.viewer_action).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));
		// Started last, after the WebView and its clients are set up to receive the result.
		new ImageLoadTask(this, sourceId).execute();
	}
}
