package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the background screens: the users' messages, asked for by
 * /push/CheckNew (mode http) and sent line by line, as JSON, to the connections of the push server
 * (mode socket, port 8094), which read "loginstr lastid" first.
 */
public final class BackgroundEndpoints {
	public static final int PUSH_PORT = 8094;
	private static StubServer server;
	/** The messages, each with its user ("User") and its ids and text as the app reads them. */
	static final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();

	static void install(final StubServer server) {
		BackgroundEndpoints.server = server;
		server.json("/push/CheckNew.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = server.user(params);
				if (user == null)
					return Json.fail("Please log in.");
				return Json.ok("Messages",
						newMessages(user, Long.parseLong(params.getOrDefault("lastid", "0"))));
			}
		});
		try {
			final ServerSocket push = new ServerSocket(PUSH_PORT, 50, InetAddress.getByName("127.0.0.1"));
			daemon(new Runnable() {
				public void run() {
					try {
						while (true) {
							final Socket socket = push.accept();
							daemon(new Runnable() {
								public void run() {
									serve(socket);
								}
							});
						}
					} catch (IOException e) {
					}
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void daemon(Runnable job) {
		Thread thread = new Thread(job);
		thread.setDaemon(true);
		thread.start();
	}

	/** Sends the connection's user each new message as it comes, until the connection closes. */
	private static void serve(Socket socket) {
		try {
			String[] hello = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine()
					.split(" ");
			PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
			long last = Long.parseLong(hello[1]);
			while (!out.checkError()) {
				List<Map<String, Object>> news;
				synchronized (server) {
					String user = server.sessions.get(hello[0]);
					news = user == null ? new ArrayList<Map<String, Object>>() : newMessages(user, last);
				}
				for (Map<String, Object> message : news) {
					out.println(Json.write(message));
					last = (Long) message.get("NewLastID");
				}
				Thread.sleep(100);
			}
			socket.close();
		} catch (Exception e) {
		}
	}

	private static List<Map<String, Object>> newMessages(String user, long lastId) {
		List<Map<String, Object>> news = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> message : messages)
			if (message.get("User").equals(user) && (Long) message.get("NewLastID") > lastId)
				news.add(message);
		return news;
	}

	/** Logs the user in and returns the session's login string. */
	public static String login(String user) {
		synchronized (server) {
			String loginstr = "session-" + user + "-" + server.sessions.size();
			server.sessions.put(loginstr, user);
			return loginstr;
		}
	}

	/** Adds a message for the user: text and the content (type and id) it opens. */
	public static void send(String user, String content, int zhuiType, int zhuiId) {
		synchronized (server) {
			messages.add(Json.map("User", user, "SCID", 1, "SoftID", 3246801, "NewLastID", (long) messages.size() + 1,
					"NewContent", content, "ZhuiType", zhuiType, "ZhuiID", zhuiId));
		}
	}
}
