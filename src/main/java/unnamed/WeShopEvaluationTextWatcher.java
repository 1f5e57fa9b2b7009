/*
 * Keeps the evaluation character counter up to date. After each edit it replaces every # in the
 * counter string with the remaining count, which is 140 minus the text length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher
  implements TextWatcher
{
  private WeShopEvaluationView page;

  public WeShopEvaluationTextWatcher(WeShopEvaluationView page)
  {
    this.page = page;
  }

  public final void afterTextChanged(Editable text)
  {
    // The count goes negative once the text is longer than 140 characters, so 150 characters shows
    // -10; nothing here limits input.
    int left = 140 - text.length();
    WeShopEvaluationView.getCounter(this.page).setText(WeShopEvaluationView.getActivity(this.page).getString(R.string.weshop_evaluation_counter).replace("#", String.valueOf(left)));
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
