/*
 * Closes the argue screen when its view is clicked by calling finish on the activity, setting no
 * result here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.WeShopArgueActivity;

public final class ArgueBackListener implements View.OnClickListener {
   private WeShopArgueActivity activity;

   public ArgueBackListener(WeShopArgueActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
