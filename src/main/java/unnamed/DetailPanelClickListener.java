package unnamed;

import android.view.View;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

/**
 * Two-way click handler: when WeShopDetailPageView.isCollapsed is true the panel is expanded and
 * animated, otherwise action 230 opens if BitmapUtils.isNetworkAvailable passes.
 */
public final class DetailPanelClickListener implements View.OnClickListener {

	private WeShopDetailPageView view;
	
	public DetailPanelClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		if (WeShopDetailPageView.isCollapsed(view)) {
			WeShopDetailPageView.getPanel(view).setVisibility(View.VISIBLE);
			// View.setRotation exists only from API 11, so older devices show the panel without
			// the 180-degree turn.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrow(view).setRotation(180);
			}
			new WeShopDetailHeightAnimator(view)
					.execute(new Integer[] { Math.abs(WeShopDetailPageView.getPanel(view).getHeight()), 15 });
		} else {
			if (BitmapUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 230;
				// Appends SkuID and BuyCount to the action item's actionParam, e.g. "...&SkuID=5&BuyCount=2".
				actionItem.actionParam = WeShopDetailPageView.getActionItem(view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(view) + "&BuyCount="
						+ WeShopDetailPageView.getRange(view).getValue();
				DialogHelper.openAction(WeShopDetailPageView.getActivity(view), actionItem, null);
			}
		}
	}
}
