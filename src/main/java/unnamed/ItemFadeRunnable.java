package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class ItemFadeRunnable implements Runnable {

	final ItemDeleteTask owner;
	
	ItemFadeRunnable(ItemDeleteTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
		fade.setDuration(500L);
		ItemFadeListener listener = new ItemFadeListener(this);
		fade.setAnimationListener(listener);
		// getChildAt indexes visible children only, so the position is offset. For example,
		// position 7 with first visible 5 gives child 2. A row scrolled off screen has no child
		// and is removed without the fade.
		View row = WeShopDetailPageView.getCommentList(owner.owner.adapter.detailView)
				.getChildAt(owner.owner.position
						- WeShopDetailPageView.getCommentList(owner.owner.adapter.detailView).getFirstVisiblePosition());
		if (row == null)
			listener.onAnimationEnd(fade);
		else
			row.startAnimation(fade);
	}
}
