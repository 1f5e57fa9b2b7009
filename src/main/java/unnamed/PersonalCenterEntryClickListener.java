/*
 * Click handler for one personal-center list entry. It opens the entry's action through
 * DialogHelper, then marks the personal-center view as needing a refresh, reaching both through
 * the shared PersonalCenterContext.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopPersonalCenterView;

final class PersonalCenterEntryClickListener implements View.OnClickListener {
    private PersonalCenterContext outer;
    private ListItemData item;

    PersonalCenterEntryClickListener(PersonalCenterContext personalCenterContext, ListItemData listItemData) {
        this.outer = personalCenterContext;
        this.item = listItemData;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.openAction(this.outer.activity, this.item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(this.outer.view, true);
    }
}
