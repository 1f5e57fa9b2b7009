/*
 * Feeds the album's Gallery with one ImageView per image path the activity holds. Both count and
 * items read AlbumActivity.getImagePaths on each call, so the adapter follows the activity's
 * current array. Each view is one screen wide and as tall as the gallery, with the image fitted
 * inside.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3246801.AlbumActivity;

/** One picture of the album a screen wide. */
public class GalleryAdapter extends BaseAdapter {
	private AlbumActivity activity;

	public GalleryAdapter(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return AlbumActivity.getImagePaths(activity).length;
	}

	@Override
	public Object getItem(int position) {
		return AlbumActivity.getImagePaths(activity)[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(activity);
		image.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth, Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The server is asked for a square image, screenWidth by screenWidth. Width and height 0
		// tell the loader to keep the decoded size, and FIT_CENTER then scales the image to the
		// view.
		activity.imageLoader.loadImage(activity, DebugLog.getImageUrl(activity, (String) getItem(position),
				activity.screenWidth, activity.screenWidth), image, activity.defaultImage, 0, 0, null, 0);
		return image;
	}
}
