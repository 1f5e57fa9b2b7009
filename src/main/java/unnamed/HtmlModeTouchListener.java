/*
 * Makes a view draggable up and down the screen with the activity's close button following it, and
 * treats a release without a drag as a back action. It shares the last raw Y, moved and touching
 * flags on the activity with DragTouchListener: down resets them, move updates them once the
 * finger has travelled more than 5 pixels, and up reads them. A tap goes back in the WebView
 * history when it can; with no history it asks whether to quit, leaving the answer to the dialog's
 * two listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.HtmlModeActivity;
import cn.ralrotra.client3246801.R;

final class HtmlModeTouchListener implements View.OnTouchListener {

    final HtmlModeSetup owner;

    HtmlModeTouchListener( HtmlModeSetup setup) {
        this.owner = setup;
    }

    public final boolean onTouch( View view, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(owner.host.activity, true);
                HtmlModeActivity.setMoved(owner.host.activity, false);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // The up is consumed, so the button's click listener does not ask a second time.
                handled = true;
                // After a drag, releasing only ends the touch and triggers neither back nor the
                // quit dialog.
                if (HtmlModeActivity.isMoved(owner.host.activity)) {
                    HtmlModeActivity.setTouching(this.owner.host.activity, false);
                    break;
                }

                // Going back wins over quitting, so the quit dialog appears only when there is no
                // history left.
                if (this.owner.host.activity.webView.canGoBack()) {
                    this.owner.host.activity.webView.goBack();
                } else {
                    new AlertDialog.Builder(owner.host.activity)
                            .setIcon(R.drawable.icon)
                            .setTitle(R.string.confirm_title)
                            .setMessage(R.string.confirm_quit)
                            .setPositiveButton(
                                    R.string.confirm_button_yes,
                                    new HomeTapExitListener(this))
                            .setNegativeButton(
                                    R.string.confirm_button_no,
                                    new ExitCancelListener(this))
                            .show();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Drag the view vertically together with the close button, kept inside the screen
                int deltaY = ((int) event.getRawY())
                        - HtmlModeActivity.getLastTouchY(owner.host.activity);
                int left = view.getLeft();
                int closeLeft = HtmlModeActivity.getCloseButton(owner.host.activity).getLeft();
                int top = view.getTop() + (deltaY);
                int right = view.getRight();
                int closeRight = HtmlModeActivity.getCloseButton(owner.host.activity).getRight();
                int bottom = view.getBottom() + (deltaY);

                // Example: a finger moving from raw Y 400 to 403 gives a delta of 3, which is
                // ignored; at 407 the delta is 7 against the stored 400, so the view moves 7
                // pixels.
                if ((HtmlModeActivity.isTouching(owner.host.activity))
                        && ((Math.abs(top - view.getTop()) > 5) || (Math
                        .abs(bottom - view.getBottom()) > 5))) {

                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }

                    // With a screen height of 1280 and a view height of 100, a bottom of 1300
                    // clamps to 1280 and the top becomes 1180.
                    if (bottom > HtmlModeActivity.getScreenHeight(owner.host.activity)) {
                        bottom = HtmlModeActivity.getScreenHeight(owner.host.activity);
                        top = bottom - view.getHeight();
                    }

                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getCloseButton(owner.host.activity).layout(closeLeft, top, closeRight, bottom);
                    HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(owner.host.activity, true);
                }

                break;
            }
        }
        return handled;
    }
}
