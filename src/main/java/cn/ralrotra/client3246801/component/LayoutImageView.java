/*
 * Fills a horizontal row with one square, center-cropped ImageView per address and asks the
 * activity's image loader to fill each one, with the activity's default image as fallback. Calling
 * setImageResource again replaces the old row.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3246801.BaseActivity;

/**
 * A row of images, one for each address.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context ctx) {
		super(ctx);
	}

	public LayoutImageView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}

	public void setImageResource(BaseActivity activity, List<String> urls) {
		removeAllViews();
		// Each square is a quarter of the screen width, for example 270 px on a 1080 px screen.
		int size = activity.screenWidth / 4;
		for (String url : urls) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, size, size, null, 0);
		}
	}
}
