/*
 * A WebView that carries the reader's activity, its handler and the same history stack instance
 * the reader uses, so the web and chrome clients holding it can reach them. OrgTitle and
 * mUploadMessage are public state written and read by other classes;
 * ContentShowView.onActivityResult delivers and then clears mUploadMessage.
 */
package cn.ralrotra.client3246801.view;

import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3246801.BaseActivity;
import unnamed.HistoryEntry;

/**
 * The content reader's WebView: its host screen, the reader's handler and history, the title of
 * the page shown and the pending file upload.
 */
public class InnerWebView extends WebView {
	public BaseActivity context;
	public Handler mHandler;
	public Stack<HistoryEntry> historyback;
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;

	public InnerWebView(BaseActivity context, Handler handler, Stack<HistoryEntry> history) {
		super(context);
		this.context = context;
		this.mHandler = handler;
		this.historyback = history;
	}
}
