/*
 * Rebuilds a layout from a page's module list, with one button per module, titled with the
 * module's title and placed in list order.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Draws the native modules of a module page into its layout: one button an action, opened for a result. */
public final class ModuleRenderer {
	private ViewGroup layout;

	public ModuleRenderer(ViewGroup layout) {
		this.layout = layout;
	}

	public void render(ModulePage page, final Activity activity) {
		// Clears the earlier buttons, so a second render replaces the old ones instead of adding
		// to them.
		layout.removeAllViews();
		for (final ActionItem module : page.modules) {
			Button button = new Button(activity);
			button.setText(module.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Each button captures its own final module, so a click opens that module's
					// action and not the last one's.
					DialogHelper.openAction(activity, module, null, 1, null);
				}
			});
			layout.addView(button);
		}
	}
}
