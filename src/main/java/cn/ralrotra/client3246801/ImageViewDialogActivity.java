/*
 * Shows one image, chosen by the SourceID extra, scaled to four fifths of the screen, as a
 * dialog-style activity. onCreate sets up the layout and an ImageLoader, builds a placeholder
 * bitmap and asks DebugLog for the image URL at the target size. The loader then fills the
 * ImageView. Any touch that reaches the activity closes it, as does the close button. onResume and
 * onPause pair the statistics session calls in the same way as the other activities.
 */
package cn.ralrotra.client3246801;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.BitmapUtils;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

public class ImageViewDialogActivity extends Activity {
	private ImageView imageView;
	private int width;
	private int height;

	private ImageButton closeButton;
	
	private ImageLoader imageLoader;
	
	private Bitmap placeholder;
	
	private String sourceId;

	/**
	 * Exposed for OpenViewerClickListener, which receives this activity.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// For statistics mode "2", DebugLog is initialised here before onResume calls
		// startStatistics.
		if(this.getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.init(this);
		}
		
		this.setContentView(R.layout.imageviewer);
		
		imageLoader = new ImageLoader(this);
		// The place_holder drawable becomes a bitmap and goes through BitmapUtils.processBitmap
		// before it is passed to the loader.
		placeholder = BitmapUtils.processBitmap(BitmapUtils.drawableToBitmap(getResources().getDrawable(R.drawable.place_holder)));
		
		sourceId = this.getIntent().getStringExtra("SourceID");
		
		imageView = (ImageView)this.findViewById(R.id.image);
		closeButton = (ImageButton)this.findViewById(R.id.close);
		
		// Multiplying before dividing keeps integer precision: a width of 1080 gives 864 and a
		// height of 1920 gives 1536.
		width = this.getWindowManager().getDefaultDisplay().getWidth()*4/5;  
		
        height = this.getWindowManager().getDefaultDisplay().getHeight()*4/5;  
		
		// The same width and height are used to build the URL and to size the loaded image.
		imageLoader.loadImage(this, DebugLog.getImageUrl(this,sourceId,width,height),imageView, placeholder,width,height,null,0);
        
        closeButton.setOnClickListener(new OpenViewerClickListener(this));
    }
	@Override
	protected void onResume() {
		super.onResume();
		
		if(getString(R.string.statistics_module).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.statistics_module).equals("2"))
		{
			DebugLog.startStatistics(this);
		}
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
	 /**
	  * Touches go to the activity only when no view consumes them; any such event, including the
	  * first down event, closes the viewer.
	  */
	 @Override
	    public boolean onTouchEvent(MotionEvent event) {
		 
		 this.finish();
		
	    	return super.onTouchEvent(event);
	    }
	
}
