package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3246801.R;
import cn.ralrotra.client3246801.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {

	private DetailItemAdapter adapter;
	private CommentItem item;
	private int position;
	
	ReplyClickListener(DetailItemAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}
	
	@Override
	public final void onClick(View paramView) {
		WeShopDetailPageView.getInput(adapter.detailView).setBackgroundResource(R.drawable.weshop_comment_input_active);
		WeShopDetailPageView.getInput(adapter.detailView).requestFocus();
		// The prefix is two characters longer than nick, so the cursor lands right after it. For
		// example, "abc" gives "@abc:" and selection 5.
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + this.item.nick + ":");
		WeShopDetailPageView.getInput(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		WeShopDetailPageView.getInput(adapter.detailView).setSelection(this.item.nick.length() + 2);
		((InputMethodManager) WeShopDetailPageView.getInput(adapter.detailView).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getInput(adapter.detailView), 0);
		// Reads userId and commentId from the list at the bound position rather than from item.
		// They differ if the list changed since binding.
		WeShopDetailPageView.setReplyUserId(adapter.detailView, ((CommentItem) adapter.items.get(this.position)).userId);
		WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem) adapter.items.get(this.position)).commentId);
	}
	
}
