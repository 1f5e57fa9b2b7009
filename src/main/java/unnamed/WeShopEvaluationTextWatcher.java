package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher
  implements TextWatcher
{
  private WeShopEvaluationView page;

  public WeShopEvaluationTextWatcher(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.page = paramWeShopEvaluationView;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    // Characters left out of 140. This goes negative past the limit, e.g. 150 typed shows -10. The
    // '#' in the resource is replaced with the count.
    int i = 140 - paramEditable.length();
    WeShopEvaluationView.getCounter(this.page).setText(WeShopEvaluationView.getActivity(this.page).getString(R.string.weshop_evaluation_counter).replace("#", String.valueOf(i)));
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
