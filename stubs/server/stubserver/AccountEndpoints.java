package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in server's endpoints of the account screens: log in, register, change the password
 * or the user name, and log in by phone with a code. No text message leaves this machine: the
 * code "sent" to a phone is kept in codes and printed.
 */
public final class AccountEndpoints {
	/** The codes sent, by phone number. */
	public static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	static void install(final StubServer server) {
		server.page("/agreement.html", "<h1>User agreement</h1><p>Use the shop fairly.</p>");
		server.page("/privacy.html", "<h1>Privacy policy</h1><p>We keep your orders and nothing else.</p>");
		server.json("/passport/UserLogin.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = params.get("u");
				if (user == null || !params.get("p").equals(server.users.get(user)))
					return Json.fail("Wrong user name or password.");
				String loginString = UUID.randomUUID().toString();
				server.sessions.put(loginString, user);
				return Json.map("StatusInfo", Json.status(true, "Welcome, " + user + "."), "LoginStr", loginString);
			}
		});
		server.json("/passport/UserReg.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = params.get("u"), password = params.get("p");
				if (user == null || user.equals("") || password == null || password.equals(""))
					return Json.fail("Enter a user name and a password.");
				if (server.users.containsKey(user))
					return Json.fail("That user name is taken.");
				server.users.put(user, password);
				return Json.map("StatusInfo", Json.status(true, "Registered. You can log in now."));
			}
		});
		server.json("/passport/UserPswEdit.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = server.user(params), password = params.get("NewPassWord");
				if (user == null)
					return Json.fail("Please log in first.");
				if (!server.users.get(user).equals(params.get("OldPassWord")))
					return Json.fail("The current password is wrong.");
				if (password == null || password.equals(""))
					return Json.fail("Enter a new password.");
				server.users.put(user, password);
				return Json.map("StatusInfo", Json.status(true, "Password changed."));
			}
		});
		server.json("/passport/UserNameEdit.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = server.user(params), name = params.get("NewUserName");
				if (user == null)
					return Json.fail("Please log in first.");
				if (!user.equals(params.get("OldUserName")))
					return Json.fail("The current user name is wrong.");
				if (name == null || name.equals("") || server.users.containsKey(name))
					return Json.fail("That user name is taken.");
				server.users.put(name, server.users.remove(user));
				for (Map.Entry<String, String> session : server.sessions.entrySet())
					if (session.getValue().equals(user))
						session.setValue(name);
				return Json.map("StatusInfo", Json.status(true, "Your user name is now " + name + "."));
			}
		});
		server.json("/weshop/login/WsUserLoginSendPhoneCode.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String phone = params.get("phone");
				if (phone == null || !phone.matches("1\\d{10}"))
					return Json.fail("That is not a mobile phone number.");
				String code = String.format("%06d", random.nextInt(1000000));
				codes.put(phone, code);
				System.out.println("stand-in text message to " + phone + ": your code is " + code);
				return Json.map("StatusInfo", Json.status(true, "The code is on its way."));
			}
		});
		server.json("/weshop/login/WsUserLoginByPhone.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String code = codes.get(params.get("phone"));
				if (code == null || !code.equals(params.get("code")))
					return Json.fail("The code is wrong or has expired.");
				// the phone's user: the number, registered at its first login
				String user = params.get("phone");
				codes.remove(user);
				server.users.putIfAbsent(user, UUID.randomUUID().toString());
				String loginString = UUID.randomUUID().toString();
				server.sessions.put(loginString, user);
				return Json.map("StatusInfo", Json.status(true, "Logged in."), "LoginStr", loginString);
			}
		});
	}
}
