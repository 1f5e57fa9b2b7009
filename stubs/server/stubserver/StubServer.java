package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, JDK only. It keeps its data in memory and answers each
 * request from that data and the request's parameters, as JSON with a "StatusInfo" part.
 * Start it with: java -cp target/test-classes stubserver.StubServer [port]
 */
public final class StubServer {
	public static final int PORT = 8093;
	/** The address the app reaches this server at. */
	static final String URL = "http://127.0.0.1:" + PORT;

	/** An endpoint: the answer to one request. */
	public interface Endpoint {
		Object answer(Map<String, String> params) throws IOException;
	}

	private static StubServer running;
	final HttpServer server;
	/** The home of the app: its title, side menu and item bar. */
	final List<Map<String, Object>> menu = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
	String title = "WeShop";
	/** The users (name to password) and the logged-in sessions (login string to user name). */
	public final Map<String, String> users = new HashMap<String, String>();
	public final Map<String, String> sessions = new HashMap<String, String>();
	/** The members the shop's comments and the member homes name: user name to id and gender (1 male, 2 female). */
	final Map<String, long[]> members = new LinkedHashMap<String, long[]>();

	private StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		users.put("demo", "demo123");
		members.put("demo", new long[] { 1, 1 });
		members.put("lily", new long[] { 2, 2 });
		menu.add(action(0, 0, 0, 100, "", ""));
		menu.add(action(0, 0, 0, 101, "", ""));
		menu.add(action(0, 0, 0, 102, "", ""));
		menu.add(action(0, 0, 1, 105, "", ""));
		menu.add(action(5, 1, 2, 0, "Share with friends", ""));
		menu.add(action(3, 0, 301, 0, "New arrivals", URL + "/icons/new_32x32.png"));
		menu.get(3).put("ActionParam", "&ModuleID=4");
		menu.get(5).put("ActionParam", "&List=goods");
		items.add(action(1, 10, 1, 0, "News", ""));
		items.add(action(1, 11, 1, 0, "Shop", ""));
		items.add(action(1, 12, 1, 0, "Me", ""));
		for (int i = 0; i < items.size(); i++)
			items.get(i).put("ActionParam", "&ModuleID=" + (i + 1));
		json("/client/Home.json", new Endpoint() {
			public Object answer(Map<String, String> params) {
				return Json.ok("Title", title, "Menu", menu, "Items", items,
						"WebModeInfo", WebEndpoints.webModeInfo, "AdvInfo", WebEndpoints.advInfo);
			}
		});
		// the endpoints of the app's screens
		BackgroundEndpoints.install(this);
		WebEndpoints.install(this);
		PageEndpoints.install(this);
		ListEndpoints.install(this);
		MediaEndpoints.install(this);
		AccountEndpoints.install(this);
		CouponsEndpoints.install(this);
		ShopEndpoints.install(this);
		AroundEndpoints.install(this);
		OrdersEndpoints.install(this);
		AftersaleEndpoints.install(this);
		server.createContext("/image.png", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = params(exchange);
				send(exchange, 200, "image/png", image(params.get("id"), size(params.get("w")), size(params.get("h"))));
			}
		});
		server.createContext("/icons/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, 200, "image/png", image(exchange.getRequestURI().getPath(), 64, 64));
			}
		});
	}

	/** The user whose login string the request carries, or null. */
	String user(Map<String, String> params) {
		return sessions.get(params.get("loginstr"));
	}

	/** An action as the app reads it. */
	static Map<String, Object> action(int zid, int actionId, int actionType, int menuType, String title,
			String iconUrl) {
		return Json.map("ZID", zid, "ActionID", actionId, "ActionType", actionType, "MenuType", menuType,
				"Title", title, "IconUrl", iconUrl, "SourceID", "", "ActionParam", "", "RequestUrl", "");
	}

	/** An action of the given type, id, parameters and title. */
	static Map<String, Object> action(int type, int id, String param, String title) {
		Map<String, Object> action = action(0, id, type, 0, title, "");
		action.put("ActionParam", param);
		return action;
	}

	/** The answer with the page `requested` (from 1, kept in range) of `size` entries under the key. */
	static Map<String, Object> page(List<?> all, int size, int requested, String key) {
		int count = Math.max(1, (all.size() + size - 1) / size);
		int page = Math.min(count, Math.max(1, requested));
		return Json.ok(key, all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)),
				"PageInfo", Json.map("CurrentPage", page, "PageCount", count));
	}

	/** The number in the value, or otherwise. */
	static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** Serves the endpoint's answers as JSON at the path. */
	public void json(String path, final Endpoint endpoint) {
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Object answer;
				synchronized (StubServer.this) {
					answer = endpoint.answer(params(exchange));
				}
				send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes("UTF-8"));
			}
		});
	}

	/** Serves the HTML page at the path. */
	void page(String path, final String html) {
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
			}
		});
	}

	/** The query and form parameters of the request. */
	static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		InputStream body = exchange.getRequestBody();
		String form = new String(body.readAllBytes(), "UTF-8");
		for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
						URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private static int size(String value) {
		return Math.max(1, Math.min(512, number(value, 64)));
	}

	/** A solid image whose colour follows from the id. */
	static byte[] image(String id, int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(String.valueOf(id).hashCode() | 0x404040).getRGB();
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The server of this process on the app's port, started on first use. */
	public static synchronized StubServer start(int port) throws IOException {
		if (running == null) {
			running = new StubServer(port);
			running.server.start();
		}
		return running;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("stand-in server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
	}
}
