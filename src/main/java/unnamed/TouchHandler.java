/*
 * Callback interface that receives each MotionEvent handed to it.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
	void onTouch(MotionEvent event);
}
