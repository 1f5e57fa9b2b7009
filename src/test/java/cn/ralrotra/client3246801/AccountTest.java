/*
 * Robolectric tests of the account screens against the stub server: password login, phone-code
 * login, registration, password and username changes, the account menu, the user center and the
 * side menu. Tests open screens through AppTestSupport as the app would, type into fields, tap
 * buttons, and then poll the main looper until the screen finishes or an alert or toast appears.
 * ServerConfig.loginString is static state that every test shares, so it is cleared before and
 * after each test. Results are checked against the server's users and sessions maps and the
 * "login" shared preferences.
 */
package cn.ralrotra.client3246801;

import static cn.ralrotra.client3246801.AppTestSupport.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.ralrotra.client3246801.view.WeShopLoginView;
import stubserver.AccountEndpoints;
import stubserver.StubServer;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Set in start. Tests fill its users map and read its sessions map, which ties each login
	 * string to a user.
	 */
	private StubServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.server();
		// Clears any login left by an earlier test, so each test begins logged out.
		ServerConfig.loginString = "";
	}

	@After
	public void logOut() {
		ServerConfig.loginString = "";
		// Puts the default proxy selector back, so a test that failed while offline does not leave
		// later tests without a network.
		AppTestSupport.online();
	}

	/** A user of the stand-in, logged in. */
	private void session(String user, String password) {
		// Registers the password, then adds a session directly, skipping the login screen.
		server.users.put(user, password);
		AppTestSupport.logIn(server, user);
	}

	/** Opens the action of that type as the app does, and starts the screen it asks for. */
	private static <T extends Activity> T open(Class<T> screen, int actionType) {
		// Every action here is opened with an empty parameter.
		return AppTestSupport.open(AppTestSupport.action(actionType, ""), screen);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static TextView account(UserInfoActivity info) {
		// The account line is the first child of the first child of the info container. account
		// depends on this layout.
		return (TextView) ((android.view.ViewGroup) info.container.getChildAt(0)).getChildAt(0);
	}

	private void logIn(String user, String password) throws Exception {
		// Action 251 is the login screen in every test here.
		LoginActivity login = open(LoginActivity.class, 251);
		type(login, R.id.login_username, user);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_submit).performClick();
		// Waits for either outcome: a refused login keeps the screen open and shows an alert, and
		// a successful one finishes the screen.
		AppTestSupport.waitUntil(() -> login.isFinishing() || alertMessage() != null);
	}

	@Test
	public void loginStoresTheLoginOrShowsWhyNot() throws Exception {
		LoginActivity login = open(LoginActivity.class, 251);
		// Submits with both fields empty. After a real sleep and one idle of the main looper, the
		// screen must still be open with no alert.
		login.findViewById(R.id.login_submit).performClick();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(login.isFinishing());
		assertNull(alertMessage());

		logIn("demo", "wrong");
		assertEquals("Wrong user name or password.", alertMessage());
		// Clears the recorded dialogs, so the next alertMessage can only return a later dialog.
		ShadowAlertDialog.reset();

		// While the proxy selector throws, the login request cannot connect, and the app shows its
		// network error text as an alert.
		AppTestSupport.offline();
		logIn("demo", "demo123");
		assertEquals(login.getString(R.string.error_network_connect_text), alertMessage());
		AppTestSupport.online();
		ShadowAlertDialog.reset();

		login = open(LoginActivity.class, 251);
		// The name is padded with spaces, but the stored username is checked below to be plain
		// "demo".
		type(login, R.id.login_username, " demo ");
		type(login, R.id.login_password, "demo123");
		login.findViewById(R.id.login_submit).performClick();
		LoginActivity screen = login;
		AppTestSupport.waitUntil(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		SharedPreferences stored = login.getSharedPreferences("login", 0);
		assertEquals("demo", stored.getString("username", null));
		// The stored loginstr must equal the static login string, and the server must map that
		// string back to demo.
		assertEquals(ServerConfig.loginString, stored.getString("loginstr", null));
		assertEquals("demo", server.sessions.get(ServerConfig.loginString));
		// Once logged in, option row 1 of action 7002 prompts with account_prompt.
		OptionListActivity options = AppTestSupport.open(AppTestSupport.action(7002, ""), OptionListActivity.class);
		options.listView.getAdapter().getView(1, null, options.listView).performClick();
		assertEquals(options.getString(R.string.account_prompt), alertMessage());
	}

	@Test
	public void phoneLoginSendsACodeAndLogsInWithIt() throws Exception {
		// AsyncTasks run on daemon threads instead of Robolectric's paused executor. The code
		// request can then finish in the background while waitUntil idles the main looper.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			thread.start();
		});
		BaseActivity screen = open(BaseActivity.class, WeShopLoginView.ACTION_TYPE);
		TextView send = (TextView) screen.findViewById(R.id.weshop_login_send);
		send.performClick();
		// The empty and the seven-digit phone are both read from the toast right after the click,
		// with no waiting, so both checks run on the main thread.
		assertEquals(screen.getString(R.string.account_phone_empty), ShadowToast.getTextOfLatestToast());
		type(screen, R.id.weshop_login_phone, "1380013");
		send.performClick();
		assertEquals(screen.getString(R.string.account_phone_length), ShadowToast.getTextOfLatestToast());

		// An eleven-digit number that the server refuses. The test waits for both the alert and a
		// "Resend in" label, and the button stays disabled even after the refusal.
		type(screen, R.id.weshop_login_phone, "23800138000");
		send.performClick();
		AppTestSupport.waitUntil(() -> alertMessage() != null && send.getText().toString().startsWith("Resend in"));
		assertEquals("That is not a mobile phone number.", alertMessage());
		assertFalse(send.isEnabled());

		type(screen, R.id.weshop_login_phone, "13800138000");
		send.performClick();
		Map<String, String> codes = AccountEndpoints.codes;
		AppTestSupport.waitUntil(() -> codes.containsKey("13800138000"));
		// Types a code that surely differs from the issued one: all ones if the issued code is all
		// zeros, otherwise all zeros.
		type(screen, R.id.weshop_login_code, "000000".equals(codes.get("13800138000")) ? "111111" : "000000");
		screen.findViewById(R.id.weshop_login_submit).performClick();
		AppTestSupport.waitUntil(() -> "The code is wrong or has expired.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		// an earlier password user's name is still stored
		screen.getSharedPreferences("login", 0).edit().putString("username", "demo").commit();
		type(screen, R.id.weshop_login_code, codes.get("13800138000"));
		screen.findViewById(R.id.weshop_login_submit).performClick();
		AppTestSupport.waitUntil(screen::isFinishing);
		assertEquals("Logged in.", ShadowToast.getTextOfLatestToast());
		// The session must belong to the phone number, not to the name stored in preferences
		// above.
		assertEquals("13800138000", server.sessions.get(ServerConfig.loginString));
		assertEquals(ServerConfig.loginString, screen.getSharedPreferences("login", 0).getString("loginstr", null));
		// the user center shows the phone's user, who logs out there
		UserInfoActivity info = open(UserInfoActivity.class, 253);
		assertEquals("13800138000", account(info).getText().toString());
		account(info).performClick();
		assertEquals(info.getString(R.string.account_logout_confirm), alertMessage());
		// Confirming logout in the dialog must clear the static login string.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ServerConfig.loginString);

		// the links open the server's pages
		screen = open(BaseActivity.class, WeShopLoginView.ACTION_TYPE);
		// Each link starts a view whose data is server_url plus the page's path.
		screen.findViewById(R.id.weshop_login_agreement).performClick();
		assertEquals(screen.getString(R.string.server_url) + "/agreement.html",
				shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.weshop_login_privacy).performClick();
		assertEquals(screen.getString(R.string.server_url) + "/privacy.html",
				shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void registeredUserCanLogIn() throws Exception {
		RegActivity reg = open(RegActivity.class, 254);
		type(reg, R.id.login_username, "newbie");
		type(reg, R.id.login_password, "pw1");
		// Registration must finish its screen before the same name and password are used at the
		// login screen.
		reg.findViewById(R.id.login_submit).performClick();
		AppTestSupport.waitUntil(reg::isFinishing);
		logIn("newbie", "pw1");
		assertEquals("newbie", server.sessions.get(ServerConfig.loginString));
	}

	@Test
	public void changedPasswordWorksAtTheNextLogin() throws Exception {
		session("pat", "old");
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// A wrong current password gives a toast and keeps the screen open.
		type(change, R.id.old_password, "bad");
		type(change, R.id.new_password, "new");
		change.findViewById(R.id.password_submit).performClick();
		AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The current password is wrong.", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		// A stored password is set before the retry, so the test can check that a successful
		// change empties it.
		change.getSharedPreferences("login", 0).edit().putString("password", "old").commit();
		type(change, R.id.old_password, "old");
		change.findViewById(R.id.password_submit).performClick();
		AppTestSupport.waitUntil(change::isFinishing);
		AppTestSupport.waitUntil(() -> "Password changed.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", change.getSharedPreferences("login", 0).getString("password", null));
		// The new password must work at the login screen, which means the server replaced the old
		// one.
		logIn("pat", "new");
		assertEquals("pat", server.sessions.get(ServerConfig.loginString));
	}

	@Test
	public void changedUsernameIsSavedAndShown() throws Exception {
		session("sam", "pw");
		ChangeUsernameActivity change = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		type(change, R.id.old_username, "sam");
		type(change, R.id.new_username, "samuel");
		// A rename moves the password to the new name on the server, and the user center then
		// shows the new name.
		change.findViewById(R.id.username_submit).performClick();
		AppTestSupport.waitUntil(change::isFinishing);
		assertEquals("pw", server.users.get("samuel"));
		UserInfoActivity info = open(UserInfoActivity.class, 253);
		assertEquals("samuel", account(info).getText().toString());
	}

	@Test
	public void accountMenuRowsOpenTheirScreens() {
		ManageAccountActivity menu = open(ManageAccountActivity.class, 252);
		ListView rows = menu.listView;
		// Menu rows 0 to 3 in order must start these screens, and each started intent must carry
		// isExtends set to true.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			rows.performItemClick(null, i, i);
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertTrue(started.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void accountStatusLogsOutOrOffersLogin() {
		// While logged out, tapping the account line prompts, and the neutral button starts
		// RegActivity and finishes the info screen.
		UserInfoActivity info = open(UserInfoActivity.class, 253);
		account(info).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(info.getString(R.string.account_not_logged_in_prompt), alertMessage());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		assertTrue(info.isFinishing());

		// Fakes a logged-in state in both preference files and in the static string. Logout must
		// then empty loginstr, username and TSID, set haveSend to false, and finish with result
		// code 1.
		info.getSharedPreferences("login", 0).edit().putString("username", "demo").putString("loginstr", "x").commit();
		info.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0).edit().putString("TSID", "t1")
				.putBoolean("haveSend", true).commit();
		ServerConfig.loginString = "x";
		info = open(UserInfoActivity.class, 253);
		account(info).performClick();
		assertEquals(info.getString(R.string.account_logout_confirm), alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ServerConfig.loginString);
		assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", null));
		assertEquals("", info.getSharedPreferences("login", 0).getString("username", null));
		SharedPreferences push = info.getSharedPreferences("cn.ralrotra.client3246801_preferences", 0);
		assertEquals("", push.getString("TSID", null));
		assertFalse(push.getBoolean("haveSend", true));
		assertEquals(1, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());
	}

	@Test
	public void sideMenuUserCenterOpensLoginOrUserInfo() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		// menuBar can still be null right after setup, so the test waits for it before reading the
		// side menu.
		AppTestSupport.waitUntil(() -> home.menuBar != null);
		ListView list = (ListView) home.menuBar.getChildAt(0);
		// Side-menu row 1 starts LoginActivity while loginString is empty, and UserInfoActivity
		// once it is set.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		ServerConfig.loginString = "x";
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
