package cn.ralrotra.client3246801;

import android.app.Activity;

/**
 * Shares an item ("ActionItem", "Title" extras). The screen itself belongs to the media issue;
 * only the class that the reader's share button starts is here.
 */
public class ShareActivity extends Activity {
}
