/*
 * A screen that shows a hint and reacts to shakes: ShakeHelper is given a callback that runs shake
 * on a new thread each time it fires. shake loads the result from the server and then, on the UI
 * thread, either opens the first returned action or shows an alert. Listening is started through
 * shakeController when the view is attached or its window becomes visible. It is stopped through
 * shakeHelper when the window is hidden or the view is detached.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.BaseActivity;
import cn.ralrotra.client3246801.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.ShakeController;
import unnamed.ShakeHelper;

/**
 * The shake screen: while it shows, a shake of the phone asks the server what the shake brings and
 * opens it.
 */
public class CShakeView extends LinearLayout {
	public static final int ACTION_TYPE = 306;
	private final BaseActivity activity;
	private final ActionItem action;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ShakeController shakeController = new ShakeController(this);
	private final ShakeHelper shakeHelper;

	public CShakeView(BaseActivity activity, ActionItem action) {
		super(activity);
		this.activity = activity;
		this.action = action;
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		addView(hint);
		// Each shake gets a thread of its own, so the network call never runs on the thread that
		// delivers the callback.
		shakeHelper = new ShakeHelper(activity, new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						shake();
					}
				}).start();
			}
		});
	}

	private void shake() {
		ActionInfo result;
		try {
			result = DebugLog.loadShake(activity, action);
		} catch (Exception e) {
			DebugLog.logError("CShakeView", "shake failed", e);
			result = null;
		}
		final ActionInfo info = result;
		uiHandler.post(new Runnable() {
			public void run() {
				// The first action is opened only when the result exists, succeeded and has at
				// least one action. Anything else shows an alert, with a null message when the
				// load threw.
				if (info != null && info.success && !info.actions.isEmpty())
					DialogHelper.openAction(activity, info.actions.get(0), null);
				else
					DialogHelper.showAlert(activity, info == null ? null : info.message, info);
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		shakeController.start();
	}

	/** Listens while the screen shows: not while another screen covers it. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE)
			shakeController.start();
		else
			shakeHelper.stop();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Listening stops before the view leaves the window, as it also does whenever the window
		// is hidden.
		shakeHelper.stop();
		super.onDetachedFromWindow();
	}

	public static ShakeHelper getShakeHelper(CShakeView v) {
		return v.shakeHelper;
	}
}
