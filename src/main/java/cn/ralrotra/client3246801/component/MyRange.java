/*
 * Seek bar whose getValue returns the current progress, from 0 to the bar's maximum.
 */
package cn.ralrotra.client3246801.component;

import android.content.Context;
import android.widget.SeekBar;

/** A slider that picks a number from 0 to its maximum. */
public class MyRange extends SeekBar {

	public MyRange(Context ctx) {
		super(ctx);
	}

	public int getValue() {
		return getProgress();
	}
}
