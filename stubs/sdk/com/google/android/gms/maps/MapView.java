package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' MapView (see GoogleMap): the view that holds the map; it draws nothing.
 */
public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public final GoogleMap getMap() {
		// Never null here, unlike the real view, which gives null before the map is ready.
		return map;
	}
}
