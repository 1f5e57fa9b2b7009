/*
 * Handles the yes of the quit dialog shown after a tap on the home button. It sets RESULT_OK on
 * the host activity, lets MyApplication exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3246801.MyApplication;

final class HomeTapExitListener implements DialogInterface.OnClickListener {

    /**
     * owner.owner.host.activity is the activity the dialog was shown over.
     */
    private HtmlModeTouchListener owner;

    HomeTapExitListener( HtmlModeTouchListener listener) {
        this.owner = listener;
    }

    public final void onClick( DialogInterface dialog, int which) {
        this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exit();
        // System.exit ends the process without lifecycle callbacks, so the result and cleanup must
        // come first.
        System.exit(0);
    }
}
