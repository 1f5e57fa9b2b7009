/*
 * Switches the map's my-location mode on or off, changing the locate button image, the compass and
 * the view's locating flag together. Turning it on while location services are off opens the
 * system location settings; otherwise the camera moves to the last known location when the
 * location client can supply one.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateToggleTask implements Runnable {
	private LocateClickListener listener;

	LocateToggleTask(LocateClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Each run flips the state, so two clicks bring the map back to where it started.
		if (CListGMapView.isLocating(this.listener.view)) {
			CListGMapView.getMap(this.listener.view)
					.setMyLocationEnabled(false);
			CListGMapView.getLocateButton(this.listener.view)
					.setBackgroundResource(R.drawable.ic_locate_normal);
			
			CListGMapView.getMap(this.listener.view)
			.getUiSettings().setCompassEnabled(false);
		
			CListGMapView.setLocating(this.listener.view, false);
		} else {
			CListGMapView.getMap(this.listener.view)
					.setMyLocationEnabled(true);
			CListGMapView.getLocateButton(this.listener.view)
					.setBackgroundResource(R.drawable.ic_locate_selected);
			
			CListGMapView.getMap(this.listener.view)
			.getUiSettings().setCompassEnabled(true);
		
			// The flag is set before the services check, so the button shows as on even when the
			// user is sent to the settings screen.
			CListGMapView.setLocating(this.listener.view, true);
			
			// location services are off: let the user switch them on
			if (!CListGMapView.isLocationEnabled(this.listener.view)) {
				// ACTION_LOCATION_SOURCE_SETTINGS opens the system screen where location providers
				// are switched on; the camera is not moved on this path.
				Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				this.listener.view
					.startActivity(intent);
			} else {
				// The camera moves only when a location client exists, is connected and knows a last
				// location, zooming to it at level 14.
				if ((CListGMapView.getLocationClient(this.listener.view) != null)
					&& (CListGMapView.getLocationClient(this.listener.view)
							.isConnected())
					&& (CListGMapView.getLocationClient(this.listener.view)
							.getLastLocation() != null))
					CListGMapView.getMap(this.listener.view)
						.animateCamera(
							CameraUpdateFactory.newLatLngZoom(
								new LatLng(CListGMapView.getLocationClient(
										this.listener.view)
									.getLastLocation().getLatitude(), CListGMapView.getLocationClient(
										this.listener.view)
									.getLastLocation().getLongitude()), 14.0F));
			}
		}
	}
}
