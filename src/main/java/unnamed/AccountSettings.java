/*
 * Builds one centered row, at least 56 dp tall, showing the user name stored under "username" in
 * the private "login" preferences. When that name is empty or missing, the row shows the
 * not-logged-in text instead. The tap listener gets the activity and the same user name, so it
 * works from the value read at construction rather than reading it again.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.UserInfoActivity;

/**
 * The account status: the stored user name, or that nobody is logged in. A tap offers to log out,
 * or to log in or register.
 */
public final class AccountSettings extends RelativeLayout {
	final UserInfoActivity activity;

	public AccountSettings(UserInfoActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
		String username = activity.getSharedPreferences("login", 0).getString("username", "");
		TextView account = new TextView(ctx);
		account.setGravity(Gravity.CENTER);
		account.setMinHeight(BitmapUtils.dip2px(ctx, 56));
		account.setText(username.equals("") ? ctx.getString(R.string.account_not_logged_in) : username);
		account.setOnClickListener(new AccountDialogClickListener(this, activity, username));
		addView(account, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
