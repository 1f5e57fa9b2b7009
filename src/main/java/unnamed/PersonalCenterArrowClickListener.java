/*
 * PersonalCenterContext attaches one of these to the arrow icon of each entry row. It keeps that
 * context, whose activity opens the action and whose view gets the refresh flag, and the entry
 * whose action runs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

final class PersonalCenterArrowClickListener implements View.OnClickListener {
    private PersonalCenterContext outer;
    private ListItemData item;

    PersonalCenterArrowClickListener(PersonalCenterContext personalCenterContext, ListItemData listItemData) {
        this.outer = personalCenterContext;
        this.item = listItemData;
    }

    @Override
    public void onClick(View v) {
        // Same as the main entry listener: runs the item's action, then marks the personal center
        // view as needing refresh.
        DialogHelper.openAction(this.outer.activity, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.outer.view, true);
    }
}
