/*
 * Sets the touched row's background by touch action. The constructor ignores its owner and
 * position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Highlights an option row while it is pressed; the touch goes on to the row's click listener. */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter owner, int position) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN greys the row, and both UP and CANCEL clear it, so a cancelled touch, as
		// when a list takes over to scroll, does not leave the row grey.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(Color.LTGRAY);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(Color.TRANSPARENT);
		return false;
	}
}
