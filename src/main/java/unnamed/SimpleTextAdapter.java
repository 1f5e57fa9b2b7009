/*
 * Thin SimpleAdapter subclass: from[i] names the map key whose value is bound to the view with id
 * to[i] in each inflated row.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Binds the values of maps to text views of a row layout. */
public class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context ctx, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(ctx, data, layout, from, to);
	}
}
