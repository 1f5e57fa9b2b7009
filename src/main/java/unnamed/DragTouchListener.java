/*
 * Lets the user drag a view up and down the screen with the activity's home button following it,
 * and turns a tap without a drag into showing the toolbar. Touch state lives on the activity as
 * the last raw Y, a moved flag and a touching flag: down resets them, move reads and advances
 * them, and up reads them. HtmlModeTouchListener keeps the same flags in the same way, so the two
 * listeners share them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.HtmlModeActivity;

final class DragTouchListener implements View.OnTouchListener {

    private HtmlModeSetup owner;

    DragTouchListener( HtmlModeSetup setup) {
        this.owner = setup;
    }

    public final boolean onTouch( View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw Y is measured against the screen, so the delta stays correct while the view
                // itself moves under the finger.
                HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(owner.host.activity, false);
                HtmlModeActivity.setTouching(owner.host.activity, true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // If no move was recorded and the toolbar is hidden, an up
                // shows the toolbar and hides both buttons.
                if (!HtmlModeActivity.isMoved(owner.host.activity) && (HtmlModeActivity.getToolbar(owner.host.activity).getVisibility() != View.VISIBLE)) {
                    HtmlModeActivity.getToolbar(owner.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getHomeButton(owner.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getCloseButton(owner.host.activity).setVisibility(View.GONE);
                }

                HtmlModeActivity.setTouching(owner.host.activity, false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Drag the view vertically together with the home button, kept inside the screen
                int deltaY = ((int) event.getRawY())
                        - HtmlModeActivity.getLastTouchY(owner.host.activity);
                int homeLeft = HtmlModeActivity.getHomeButton(owner.host.activity).getLeft();
                int left = view.getLeft();
                int top = view.getTop() + (deltaY);
                int homeRight = HtmlModeActivity.getHomeButton(owner.host.activity).getRight();
                int right = view.getRight();
                int bottom = view.getBottom() + (deltaY);

                // Moves of 5 pixels or less are ignored and lastTouchY is not advanced, so small
                // jitter adds up until it passes the threshold and a tap stays a tap.
                if ((HtmlModeActivity.isTouching(owner.host.activity))
                        && ((Math.abs(top - view.getTop()) > 5) || (Math
                        .abs(bottom - view.getBottom()) > 5))) {

                    // Example: top 10, height 100 and a delta of -30 give top -20, which clamps to
                    // top 0 and bottom 100.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }

                    if (bottom > HtmlModeActivity.getScreenHeight(owner.host.activity)) {
                        bottom = HtmlModeActivity.getScreenHeight(owner.host.activity);
                        top = bottom - view.getHeight();
                    }

                    view.layout(left, top, right, bottom);
                    HtmlModeActivity.getHomeButton(owner.host.activity).layout(homeLeft, top, homeRight, bottom);
                    HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(owner.host.activity, true);
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
