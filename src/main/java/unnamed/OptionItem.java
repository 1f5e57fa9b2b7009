/*
 * Pairs a menu label with an action number, and OptionListAdapter uses that number to pick the
 * row's click listener and as the row id.
 */
package unnamed;

import cn.ralrotra.client3246801.OptionListActivity;

public final class OptionItem {
   int action = 0;
   String label = "";

   public OptionItem(OptionListActivity activity, String label, int action) {
      this.label = label;
      this.action = action;
   }
}
