/*
 * Supplies one gallery cell per image string from the detail page. Each cell is an ImageView sized
 * to the activity's screenWidth and loaded through the activity's imageLoader. The size is fixed
 * when a cell is first inflated; a recycled cell keeps it and only gets a new image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;

import java.util.List;

/**
 * Gallery adapter over image strings. Every cell is a screen width wide and 739/1000 of that high.
 */
public final class ImageGalleryAdapter extends BaseAdapter {

	private WeShopDetailPageView view;
	/**
	 * Elements are cast to String in getView, so every entry must be a String.
	 */
	private List images;
	private LayoutInflater inflater;
	
	public ImageGalleryAdapter(WeShopDetailPageView view, List images) {
		this.view = view;
		this.images = images;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.view));
	}
	
	@Override
	public final int getCount() {
		return this.images.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.weshop_gallery_item, null);
			image = (ImageView) convertView.findViewById(R.id.option_icon);
			image.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
			// Integer math truncates: screenWidth = 720 gives 720 * 739 / 1000 = 532.
			image.getLayoutParams().height = (WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag holds the ImageView itself rather than a holder object, and the recycled
			// branch casts it back.
			convertView.setTag(image);
		} else {
			image = (ImageView) convertView.getTag();
		}
		// The URL request and the loader get the same width and the same truncated height as the
		// layout, for example 720 by 532, so the fetched bitmap fits the cell.
		WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view),
				DebugLog.getImageUrl(WeShopDetailPageView.getActivity(this.view), (String) this.images.get(position),
						WeShopDetailPageView.getActivity(this.view).screenWidth, WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000),
				image, WeShopDetailPageView.getActivity(this.view).defaultImage, WeShopDetailPageView.getActivity(this.view).screenWidth,
				WeShopDetailPageView.getActivity(this.view).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}
}
