/*
 * An activity that shows a Google MapView with a square locate button in its bottom-right corner,
 * and hands clicks on that button to a LocateClickListener that holds the activity. The location
 * client is created in onCreate, connected in onStart and disconnected in onStop, so it is
 * connected only while the screen is started. The listener reaches the map, the button, the client
 * and the locating flag through the static accessors. isLocationEnabled returns true when either
 * the GPS or the network provider is on.
 */
package cn.ralrotra.client3246801.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.ralrotra.client3246801.R;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import unnamed.LocateClickListener;

/**
 * A Google map with a button that follows my location.
 */
public class CListGMapView extends Activity {
	public Handler handler;
	private MapView mapView;
	private ImageButton locateButton;
	private LocationClient locationClient;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the main looper, so anything posted to this public handler runs on the UI
		// thread.
		handler = new Handler(getMainLooper());
		FrameLayout frame = new FrameLayout(this);
		mapView = new MapView(this);
		frame.addView(mapView);
		locateButton = new ImageButton(this);
		locateButton.setBackgroundResource(R.drawable.ic_locate_normal);
		locateButton.setOnClickListener(new LocateClickListener(this));
		// The 96 by 96 size is in raw pixels, so the button's physical size changes with screen
		// density.
		frame.addView(locateButton, new FrameLayout.LayoutParams(96, 96, Gravity.BOTTOM | Gravity.RIGHT));
		setContentView(frame);
		locationClient = new LocationClient(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		// The client is disconnected before super.onStop, which mirrors onStart, where it connects
		// only after super.onStart.
		locationClient.disconnect();
		super.onStop();
	}

	/** Whether the system's location services are on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough; the method returns false only when both are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static boolean isLocating(CListGMapView v) {
		return v.locating;
	}

	public static void setLocating(CListGMapView v, boolean locating) {
		v.locating = locating;
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.mapView.getMap();
	}

	public static View getLocateButton(CListGMapView v) {
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}
}
