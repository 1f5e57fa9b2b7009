/*
 * Robolectric tests for the player, options, file list, picture and share screens. Most screens
 * are reached as the app reaches them: open(type) reads the menu from the server's Home.json, runs
 * every entry of that ActionType through DialogHelper.openAction, and returns the next started
 * intent, from which the test then builds the target activity. ShadowMediaPlayer gets its media
 * info or its failure for the URL before the player activity is built, because the player prepares
 * during setup. Static settings such as the login, the extension, the release table and the
 * offline mode are changed only inside try/finally, so later tests see the defaults again.
 */
package cn.ralrotra.client3246801;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import stubserver.MediaEndpoints;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.server();
		// The static login is cleared so that each test starts logged out.
		ServerConfig.loginString = "";
	}

	/** Opens the stand-in's side menu action of that type, as its menu row does. */
	private Intent open(int type) throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		String home = host.getString(R.string.server_url) + "/client/Home.json";
		// The menu is fetched synchronously. If more than one entry matches, each is opened, and
		// the next started intent in order is returned.
		for (JsonNode node : HttpClient.request(host, home, 0, false, true).getList("Menu"))
			if (node.optInt("ActionType") == type)
				DialogHelper.openAction(host, new ActionItem(node), null);
		return shadowOf(host).getNextStartedActivity();
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, so that work posted by a click or callback is
		// done before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null both for no dialog and for a dismissed one, so a closed dialog does not
		// report an old message.
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private static void confirm() {
		// Idling after the click lets the handlers posted by the button run before the caller
		// checks their effects.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void videoPreparesPlaysFollowsSeeksPausesAndCloses() throws Exception {
		Intent intent = open(7001);
		String url = RuntimeEnvironment().getString(R.string.server_url) + "/media/film.wav";
		// The info gives a 120000 ms clip that takes 500 ms to prepare. Without it, the shadow
		// player has nothing to load for this URL.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 500));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		TextView time = MediaPlayerActivity.getTimeText(activity);
		// Until preparing ends, the time is hidden and the loading view is shown.
		assertEquals(View.GONE, time.getVisibility());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		// Advancing 500 ms completes the preparation: loading hides, the time shows, the title
		// reads "film" and playback starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		assertEquals(View.VISIBLE, time.getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleText(activity).getText().toString());
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		AppTestSupport.waitUntil(() -> time.getText().toString().equals("00:30 / 02:00"));
		SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
		// The bar seems to run to 1000: 30000 / 120000 of 1000 = 250.
		assertEquals(250, bar.getProgress());
		// Moving to 500 of 1000 seeks to 500 / 1000 × 120000 = 60000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		idle();
		assertEquals(60000, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());

		ImageView button = MediaPlayerActivity.getPlayPauseButton(activity);
		button.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(activity).isPlaying());
		// While paused, the button shows the pause drawable, and while playing, the play drawable.
		assertEquals(R.drawable.ic_media_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		assertEquals(R.drawable.ic_media_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void videoThatCannotBeOpenedToastsAndCloses() throws Exception {
		Intent intent = open(7001);
		String url = RuntimeEnvironment().getString(R.string.server_url) + "/media/film.wav";
		// setDataSource throws for this URL. The toast joins the error text with the exception's
		// message, and the screen closes.
		ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		assertEquals(activity.getString(R.string.error_load_media) + ": unreachable", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Returns the application as a Context. The call inside is fully qualified because this
	 * method's name matches the class's.
	 */
	private static android.content.Context RuntimeEnvironment() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	private OptionListActivity options() throws Exception {
		return Robolectric.buildActivity(OptionListActivity.class, open(7002)).setup().get();
	}

	private static View row(OptionListActivity activity, int position) {
		// A null convertView builds a new row each call, and clicks are handled on the row view
		// itself.
		return activity.listView.getAdapter().getView(position, null, activity.listView);
	}

	@Test
	public void optionRowsShowTheirLabelAndIconAndRunTheirJobs() throws Exception {
		OptionListActivity activity = options();
		assertEquals(7, activity.listView.getAdapter().getCount());
		View first = row(activity, 0);
		assertEquals("Local settings", ((TextView) first.findViewById(R.id.option_label)).getText().toString());
		ImageView icon = (ImageView) row(activity, 6).findViewById(R.id.option_icon);
		assertEquals(R.drawable.icon_menu6, shadowOf(icon.getDrawable()).getCreatedFromResId());

		// Row 0 opens local settings. While logged out, row 1 asks to log in first and, once
		// confirmed, opens account management.
		first.performClick();
		assertEquals(LocalSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row(activity, 1).performClick();
		assertEquals(activity.getString(R.string.login_prompt), latestMessage());
		confirm();
		assertEquals(ManageAccountActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row(activity, 4).performClick();
		// Row 4 reports the current version, row 5 opens the file list, and row 6 finishes the
		// options screen.
		assertEquals("Current version：1.0", latestMessage());
		row(activity, 5).performClick();
		assertEquals(FileListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row(activity, 6).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logOutClearsTheLoginAndClosesOrToastsTheFailure() throws Exception {
		String login = AppTestSupport.logIn(server, "demo");
		OptionListActivity activity = options();
		// The login is also stored in preferences, so the test can check that logging out clears
		// both copies.
		activity.getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
		row(activity, 2).performClick();
		assertEquals(activity.getString(R.string.logout_confirm), latestMessage());
		confirm();
		// After a confirmed logout, the screen clears the static and stored login, ends the server
		// session, sets result code 10099, toasts success and finishes.
		AppTestSupport.waitUntil(() -> activity.isFinishing());
		assertEquals("", ServerConfig.loginString);
		assertEquals("", activity.getSharedPreferences("login", 0).getString("loginstr", null));
		assertFalse(server.sessions.containsKey(login));
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());

		OptionListActivity again = options();
		// The login is already cleared here, so the server's reply counts as a failure: the screen
		// toasts it and stays open.
		row(again, 2).performClick();
		confirm();
		AppTestSupport.waitUntil(() -> again.getString(R.string.logout_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(again).isShowing());

		// a request that fails
		ShadowToast.reset();
		AppTestSupport.offline();
		try {
			// Offline, the failed request gives the same toast, and the progress dialog still
			// closes.
			row(again, 2).performClick();
			confirm();
			AppTestSupport.waitUntil(() -> again.getString(R.string.logout_failed).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			AppTestSupport.online();
		}
		assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
	}

	private String checkUpdate(OptionListActivity activity) throws Exception {
		// The dialog is taken before the click so the wait can tell when this check has finished.
		AlertDialog progress = OptionListActivity.getProgressDialog(activity);
		row(activity, 3).performClick();
		AppTestSupport.waitUntil(() -> !progress.isShowing());
		return latestMessage();
	}

	@Test
	public void updateCheckShowsTheVersionsOrTheFailureOrTheError() throws Exception {
		OptionListActivity activity = options();
		// When a release exists, the message shows both versions and the update date. Confirming
		// it opens the download URL in a view intent.
		assertEquals("Current version：1.0\nLatest version：1.1\nUpdated on：2026-12-01", checkUpdate(activity));
		confirm();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(activity.getString(R.string.server_url) + "/download/client3246801.apk",
				download.getData().toString());

		// Removing the release makes the server report its absence, and that reply becomes the
		// message. It is put back in finally.
		String[] release = MediaEndpoints.releases.remove("client3246801");
		try {
			assertEquals("There is no release of this app.", checkUpdate(activity));
		} finally {
			MediaEndpoints.releases.put("client3246801", release);
		}
		// An unknown extension makes the request fail, which shows the connection error text. The
		// extension goes back to "json" in finally.
		ServerConfig.extension = "missing";
		try {
			assertEquals(activity.getString(R.string.error_network_connect_text), checkUpdate(activity));
		} finally {
			ServerConfig.extension = "json";
		}
	}

	@Test
	public void fileListShowsAFolderOpensItsFoldersAndToastsAnUnreadableOne() throws Exception {
		// Creates one folder holding a file, and a second folder that is deleted later, after
		// being listed.
		File root = Environment.getExternalStorageDirectory();
		new File(root, "docs").mkdirs();
		new File(root, "docs/notes.txt").createNewFile();
		File gone = new File(root, "gone");
		gone.mkdirs();
		FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, open(7003)).setup().get();
		assertEquals(root.getPath(), activity.titleText.getText().toString());
		ListView list = activity.listView;
		int docs = FileListActivity.getEntries(activity).indexOf(new File(root, "docs").getPath());
		// Folders are listed by name with a trailing slash.
		assertEquals("docs/", ((TextView) list.getAdapter().getView(docs, null, list)).getText().toString());
		list.performItemClick(null, docs, docs);
		assertEquals(new File(root, "docs").getPath(), activity.titleText.getText().toString());
		// Inside a folder, index 1 holds the first file and index 0 leads back to the parent, as
		// the click at index 0 below shows.
		assertEquals(new File(root, "docs/notes.txt").getPath(), FileListActivity.getEntries(activity).get(1));

		list.performItemClick(null, 0, 0);
		assertEquals(root.getPath(), activity.titleText.getText().toString());
		int position = FileListActivity.getEntries(activity).indexOf(gone.getPath());
		// Deleting the folder after it was listed makes opening it fail: a toast appears and the
		// current folder stays.
		gone.delete();
		list.performItemClick(null, position, position);
		assertEquals(activity.getString(R.string.folder_unreadable), ShadowToast.getTextOfLatestToast());
		assertEquals(root.getPath(), activity.titleText.getText().toString());
		docs = FileListActivity.getEntries(activity).indexOf(new File(root, "docs").getPath());
		// The list must still open folders after that failure.
		list.performItemClick(null, docs, docs);
		assertEquals(new File(root, "docs").getPath(), activity.titleText.getText().toString());
	}

	@Test
	public void picturePreviewShowsAtFourFifthsClosesOnTouchAndOpensTheViewer() throws Exception {
		Intent intent = open(7004);
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// The picture is scaled to four fifths of the display width, so a 480-pixel-wide display
		// gives 384.
		int width = preview.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		ImageView image = (ImageView) preview.findViewById(R.id.image);
		AppTestSupport.waitUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		// The close control opens the full viewer on the same picture and finishes the preview.
		preview.findViewById(R.id.close).performClick();
		Intent viewer = shadowOf(preview).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("picture1", viewer.getStringExtra("SourceID"));
		assertTrue(preview.isFinishing());

		ImageViewDialogActivity other = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// A touch anywhere on the preview closes it.
		other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(other.isFinishing());
	}

	@Test
	public void viewerLoadsThePictureToastsErrorsTogglesControlsAndRunsItsMenu() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment(), ImageViewerActivity.class).putExtra("SourceID", "picture1");
		ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		WebView web = ImageViewerActivity.getWebView(activity);
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		// The URL depends on the display size in pixels, so it is rebuilt here to compare with
		// what the view loaded.
		String url = DebugLog.getImageUrl(activity, "picture1", w, h);
		AppTestSupport.waitUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
		// A load error from the web view is toasted with its description.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", url);
		assertEquals(activity.getString(R.string.error_load_picture) + ": net::ERR_FAILED",
				ShadowToast.getTextOfLatestToast());

		View controls = activity.findViewById(R.id.viewer_controls);
		assertEquals(View.VISIBLE, controls.getVisibility());
		// A touch on the picture hides the controls, and the action button shows them again.
		web.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, controls.getVisibility());
		activity.findViewById(R.id.viewer_action).performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());

		ListView menu = (ListView) activity.findViewById(R.id.viewer_menu);
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The first menu row returns to the main screen, reusing it through CLEAR_TOP and
		// SINGLE_TOP.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		// Loading a blank page first makes the next wait pass only after the reload row loads the
		// picture again.
		web.loadUrl("about:blank");
		menu.getAdapter().getView(1, null, menu).performClick();
		AppTestSupport.waitUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
		activity.findViewById(R.id.viewer_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareSendsTheItemAndTitleThroughTheChooser() throws Exception {
		ActionItem item = new ActionItem();
		item.requestUrl = RuntimeEnvironment().getString(R.string.server_url) + "/page/7";
		Intent intent = new Intent(RuntimeEnvironment(), ShareActivity.class).putExtra("ActionItem", item)
				.putExtra("Title", "Spring sale");
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Spring sale", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The subject is the title, and the text is the title followed by the item's URL on a new
		// line.
		assertEquals("Spring sale\n" + item.requestUrl, send.getStringExtra(Intent.EXTRA_TEXT));
		// The share screen finishes as soon as it has started the chooser.
		assertTrue(activity.isFinishing());
	}
}
