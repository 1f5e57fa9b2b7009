/*
 * Feeds a grid of square cells to the picker. Position 0 is a camera cell, and each later position
 * shows the device picture at index position - 1 of the view's gallery state, with a check mark
 * when that index is checked. A tap on a picture toggles its index through WeShopAlbumView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopAlbumView;

/** The device pictures of the picker, after a first cell that takes a photo. */
public final class AlbumPictureAdapter extends android.widget.BaseAdapter {
	final WeShopAlbumView albumView;

	public AlbumPictureAdapter(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public int getCount() {
		// One extra cell is counted for the camera, so 5 paths give 6 cells.
		return WeShopAlbumView.getGalleryState(albumView).paths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : WeShopAlbumView.getGalleryState(albumView).paths.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopAlbumView.getActivity(albumView);
		// Each cell is a third of the screen width, so a 1080-pixel screen gives 360-pixel
		// squares, three per row.
		int size = activity.screenWidth / 3;
		FrameLayout cell = new FrameLayout(activity);
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		cell.addView(image);
		if (position == 0) {
			image.setImageResource(R.drawable.weshop_album_camera);
			cell.setOnClickListener(new CameraCaptureListener(this));
			return cell;
		}
		activity.imageLoader.loadImage(activity, (String) getItem(position), image, 0, 0, null,
				ImageLoader.MODE_LOCAL_FILE);
		// checked is indexed like paths, so it too is shifted by one for the camera cell.
		if (WeShopAlbumView.getGalleryState(albumView).checked.get(position - 1)) {
			ImageView check = new ImageView(activity);
			check.setImageResource(R.drawable.weshop_album_checked);
			cell.addView(check);
		}
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WeShopAlbumView.toggle(albumView, position - 1);
			}
		});
		return cell;
	}
}
