/*
 * Starts a PasswordChangeTask on a new thread for each click. The task reads both password fields
 * through this listener and reaches the activity through layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3246801.ChangePasswordActivity;

final class PasswordSubmitListener implements android.view.View.OnClickListener {
    final ChangePasswordLayout layout;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    PasswordSubmitListener(ChangePasswordLayout pv, ChangePasswordActivity activity, EditText oldPasswordEdit, EditText newPasswordEdit)
    {
        this.layout = pv;
        this.oldPasswordField = oldPasswordEdit;
        this.newPasswordField = newPasswordEdit;
    }

    public final void onClick(View v)
    {
        // Nothing here checks the fields before the request is sent, and each click starts its own
        // thread.
        new Thread(new PasswordChangeTask(this)).start();
    }
}
