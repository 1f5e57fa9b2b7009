/*
 * Dialog button handler that opens ManageAccountActivity with the extra isExtends set to true; the
 * activity used to start it is reached two owner links up.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3246801.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private AccountPromptListener owner;

	ManageAccountClickListener(final AccountPromptListener owner)
	{this.owner = owner;}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(this.owner.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(intent);
		
	}

}
