/*
 * Shows one place's card from the MapCard extra. onCreate stores the card and replaces the base
 * content with MapCardHeaderLayout. The static setters let the view-building code hand its image,
 * text and dial views back to the activity, and the getters let MapCardLoader read them with the
 * card. startLoading runs that loader on the UI thread. The image size follows the screen width,
 * with the height half of it.
 */
package cn.ralrotra.client3246801;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AroundShop;
import unnamed.MapCardLoader;
import unnamed.MapCardHeaderLayout;

/**
 * The card of one place on a map (extra "MapCard"): picture, name, address, summary and phone.
 */
public class MapCardActivity extends BaseActivity {
	private AroundShop card;
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView summaryView;
	private TextView phoneView;
	private RelativeLayout dialButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent has no MapCard extra; getCard returns whatever was stored here.
		card = (AroundShop) getIntent().getSerializableExtra("MapCard");
		container.removeAllViews();
		container.addView(new MapCardHeaderLayout(this, this));
	}

	public static void startLoading(MapCardActivity a) {
		// Runs the loader on the UI thread, since it works on the views stored here.
		a.runOnUiThread(new MapCardLoader(a));
	}

	public static AroundShop getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		// Half the screen width, e.g. 1080 px wide gives a 1080 × 540 image.
		return a.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.imageView = view;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getSummaryView(MapCardActivity a) {
		return a.summaryView;
	}

	public static void setSummaryView(MapCardActivity a, TextView view) {
		a.summaryView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static RelativeLayout getDialButton(MapCardActivity a) {
		return a.dialButton;
	}

	public static void setDialButton(MapCardActivity a, RelativeLayout view) {
		a.dialButton = view;
	}
}
