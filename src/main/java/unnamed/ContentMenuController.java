/*
 * Hands the options menu to the content view and reloads it, passing true only when the view's
 * OrgURL is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3246801.view.ContentShowView;

public class ContentMenuController
{
    public final ContentShowView view;

    public ContentMenuController(ContentShowView view)
    {
        this.view = view;
    }

    public void bindMenu(Menu menu)
    {
        this.view.mMenu = menu;
        this.view.reloadMenu(!this.view.OrgURL.equals(""));
    }
}
