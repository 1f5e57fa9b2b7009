/*
 * Builds the album screen in code. It stores the "piclist" paths, the gallery, its adapter and the
 * caption on the AlbumActivity through static setters. It then rewrites the caption each time the
 * gallery selects a picture, reading the count back from the stored paths.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.AlbumActivity;

/** The full-screen album: the pictures of "piclist" to swipe through, and "n/total" below. */
public class AlbumLayout extends RelativeLayout {

	public AlbumLayout(final AlbumActivity activity, Context ctx) {
		super(ctx);
		setBackgroundColor(Color.BLACK);
		AlbumActivity.setImagePaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
		Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(ctx));
		gallery.setAdapter(AlbumActivity.setImageAdapter(activity, new GalleryAdapter(activity)));
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		TextView caption = AlbumActivity.setCaptionText(activity, new TextView(ctx));
		caption.setTextColor(Color.WHITE);
		LayoutParams captionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The caption sits at the bottom centre, over the full-size gallery that was added before
		// it.
		captionParams.addRule(ALIGN_PARENT_BOTTOM);
		captionParams.addRule(CENTER_HORIZONTAL);
		addView(caption, captionParams);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position counts from 0, so the third picture of eight reads "3/8".
				AlbumActivity.getCaptionText(activity).setText((position + 1) + "/"
						+ AlbumActivity.getImagePaths(activity).length);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
