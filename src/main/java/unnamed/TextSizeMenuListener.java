/*
 * Menu handler that opens a single-choice dialog of small, medium and large text with the stored
 * size preselected. TextSizeChoiceListener, which receives this listener, handles the choice, and
 * the shown dialog is kept on the content view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {


  public TextSizeMenuListener(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }
  final ContentShowView contentShowView;

  @Override
  public final boolean onMenuItemClick(MenuItem item) {


    SharedPreferences settings;
    settings = contentShowView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    int TextSize = android.R.style.TextAppearance_Small;
    // The stored value is a platform text appearance style id, and it defaults to the small style.
    TextSize = settings.getInt("txtSize", TextSize);

    int SelectedItem = 0;
    // Any stored id other than small or medium, including an unknown one, preselects large.
    if (TextSize == android.R.style.TextAppearance_Small)
      SelectedItem = 0;
    else if (TextSize == android.R.style.TextAppearance_Medium)
      SelectedItem = 1;
    else
      SelectedItem = 2;

    CharSequence[] sizeItems = new CharSequence[] {
        contentShowView.context.getString(R.string.text_small),
        contentShowView.context.getString(R.string.text_medium),
        contentShowView.context.getString(R.string.text_large) };

    AlertDialog.Builder sizeBuilder = new AlertDialog.Builder(contentShowView.context);
    contentShowView.dialog = sizeBuilder
    .setIcon(R.drawable.alert_icon)
    .setTitle(R.string.text_size)
    .setSingleChoiceItems(sizeItems, SelectedItem,
        new TextSizeChoiceListener(this)).show();

    return false;
  }
}
