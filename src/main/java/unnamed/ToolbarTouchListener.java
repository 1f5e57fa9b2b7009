/*
 * Lets the touched view be dragged up and down, moving the content view's menu along with it, and
 * treats a touch without a drag as a back press. Down records the raw Y and arms dragging, move
 * shifts both views by the finger's change, and up either goes back in history or finishes the
 * activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3246801.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
  public ToolbarTouchListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  private ContentShowView contentShowView;
  @Override
  public boolean onTouch(View v, MotionEvent event){
    int scrollY=0;
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      contentShowView.webviewtool_y=(int) event.getRawY();
      contentShowView.canscroll = true;
      contentShowView.change = false;

      break;
    case MotionEvent.ACTION_UP:
      // change is set only by a real drag, so a plain tap goes back in history, or closes the
      // activity when one entry is left.
      if (!contentShowView.change)
      if (contentShowView.historyback.size() > 1) {
        contentShowView.back();
      } else {
        contentShowView.context.finish();
      }
      contentShowView.canscroll = false;
      break;
    case  MotionEvent.ACTION_MOVE:
      scrollY=(int)event.getRawY()-contentShowView.webviewtool_y;
      int l = v.getLeft();

      int r = contentShowView.menu.getLeft();
      int yy=v.getTop()+scrollY;
      int rr = v.getRight();
      int tt = contentShowView.menu.getRight();
      int bb=v.getBottom()+scrollY;
      //移动不超过5时不做反应
      if (contentShowView.canscroll && (Math.abs(yy - v.getTop()) > 5 || Math.abs(bb - v.getBottom())>5)){
        //如果已经高出最顶端了
        if (yy<0) {
          yy=0;
          bb=0+v.getHeight();
        }
        //如果移动超出了最底端
        if (bb>contentShowView.screenHeight) {
          bb=contentShowView.screenHeight;
          yy=contentShowView.screenHeight-v.getHeight();
        }
        v.layout(l, yy, rr, bb);
        contentShowView.menu.layout(r, yy, tt, bb);
        // The reference point is reset so each move applies only the change since the last step
        // that was applied.
        contentShowView.webviewtool_y=(int) event.getRawY();
        contentShowView.change = true;

      }
      break;
    }
    return false;
  }
}
