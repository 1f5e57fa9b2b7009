/*
 * Groups the icon and label views of one picture viewer menu row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture viewer menu row. */
final class ItemHolder {
	ImageView icon;
	TextView label;

	ItemHolder(ViewerMenuAdapter adapter) {
	}
}
