package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class ItemFadeRunnable implements Runnable {

	final ItemLoadRunnable owner;
	
	ItemFadeRunnable(ItemLoadRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(500L);
		localAlphaAnimation.setAnimationListener(new ItemFadeListener(this));
		// getChildAt indexes visible children only, so the position is offset. For example,
		// position 7 with first visible 5 gives child 2.
		WeShopDetailPageView.E(owner.owner.adapter.detailView)
				.getChildAt(owner.owner.position
						- WeShopDetailPageView.E(owner.owner.adapter.detailView).getFirstVisiblePosition())
				.startAnimation(localAlphaAnimation);
	}
}
