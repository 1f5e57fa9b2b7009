/*
 * Click handler created by OptionListAdapter that starts LocalSettingsActivity, using the
 * adapter's activity as the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3246801.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {

	private OptionListAdapter owner;
	
	OpenSettingsClickListener(OptionListAdapter owner)
	{this.owner = owner;}
	@Override
	public final void onClick(View arg0) 
	{
		Intent intent = new Intent(this.owner.activity, LocalSettingsActivity.class);
		this.owner.activity.startActivity(intent);
	}

}
