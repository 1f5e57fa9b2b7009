/*
 * Shows the regions of one level as tappable rows and walks down the CityListResult tree as the
 * user chooses, collecting each choice in path. A choice either replaces the rows with that
 * region's children or finishes the activity with the path.
 */
package cn.ralrotra.client3246801.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.AroundCategory;
import unnamed.CityListResult;

/**
 * Picks a region level by level (province, city, district) and returns the path as "preCity"
 * with result 10000.
 */
public class WeShopCityPickerView extends LinearLayout {
	private final BaseActivity activity;
	private final CityListResult cities;
	private final ArrayList<AroundCategory> path = new ArrayList<AroundCategory>();

	public WeShopCityPickerView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// The cityListInfo extra must be present; without it cities is null and the next line
		// fails.
		cities = (CityListResult) activity.getIntent().getSerializableExtra("cityListInfo");
		show(cities.provinces);
	}

	private void show(ArrayList<AroundCategory> regions) {
		// Clears the previous level, so only one level is shown at a time.
		removeAllViews();
		for (AroundCategory region : regions) {
			TextView row = new TextView(activity);
			row.setText(region.name);
			row.setPadding(24, 24, 24, 24);
			row.setOnClickListener(v -> choose(region));
			addView(row);
		}
	}

	private void choose(AroundCategory region) {
		path.add(region);
		ArrayList<AroundCategory> inside = cities.children.get(region.id);
		// Descends at most twice. A province (path size 1) with children shows its cities, and a
		// city (size 2) shows its districts; a third choice returns even if it has children. A
		// region with no children returns at any level.
		if (inside != null && path.size() < 3) {
			show(inside);
			return;
		}
		activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", path));
		activity.finish();
	}
}
