/*
 * Listens to the fade started for a deleted comment row. When the fade ends, it removes the
 * comment from the adapter's shared list and refreshes the detail page. It reaches the adapter and
 * the item through the owner chain: ItemFadeRunnable, then ItemDeleteTask, then that task's owner.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class ItemFadeListener implements Animation.AnimationListener {

	private ItemFadeRunnable owner;
	
	ItemFadeListener(ItemFadeRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The entry is removed only after the 500 ms fade ends, then the adapter is notified so the
		// list redraws without it.
		owner.owner.owner.adapter.items.remove(owner.owner.owner.item);
		WeShopDetailPageView.getAdapter(owner.owner.owner.adapter.detailView).notifyDataSetChanged();
		// Removing the last comment hides the comment area and shows the empty view with the
		// no-comments text.
		if (owner.owner.owner.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentArea(owner.owner.owner.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyView(owner.owner.owner.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(owner.owner.owner.adapter.detailView).setText(R.string.weshop_comment_none);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
}
