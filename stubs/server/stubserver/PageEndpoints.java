/*
 * Keeps module pages, content pages, action pages and action groups in maps keyed by id strings,
 * which install fills. JSON endpoints serve them by ModuleID, ActionID or GroupID. page turns a
 * missing entry into a failure, and an entry with "Fail" into a failed StatusInfo that carries its
 * message, actions and NoReload flag. Any other entry is returned as a copy with a successful
 * StatusInfo, so ContentShow's Html edit changes only the copy.
 */
package stubserver;

import static stubserver.StubServer.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the module pages, reader and action pages: module pages (HTML
 * or native), the content reader's pages, action pages and action groups, answered from the data
 * below.
 */
final class PageEndpoints {
	static final int MODULE_PAGE = 1, CONTENT = 2, ACTION_PAGE = 3;
	/** Module pages, content and action pages by id; a page with a "Fail" message fails. */
	static final Map<String, Map<String, Object>> modules = new HashMap<String, Map<String, Object>>();
	static final Map<String, Map<String, Object>> contents = new HashMap<String, Map<String, Object>>();
	static final Map<String, Map<String, Object>> actionPages = new HashMap<String, Map<String, Object>>();
	static final Map<String, List<Map<String, Object>>> groups = new HashMap<String, List<Map<String, Object>>>();

	static void install(StubServer server) {
		String self = StubServer.URL;
		modules.put("1", Json.map("Title", "News", "BackgroundColor", 0xFFE8F0FFL, "BackgroundImageUrl", "news_bg",
				"Modules", Arrays.asList(action(CONTENT, 21, "", "Today's story"),
						action(ACTION_PAGE, 22, "", "Tell us"))));
		modules.put("2", Json.map("Title", "Shop", "Html", "<h1>Shop</h1><a href=\"mailto:shop@localhost\">Mail</a>"
				+ "<a href=\"" + self + "/client/Home.json\">Web</a>"
				+ "<a href=\"action:?ActionType=1&ActionParam=%26ModuleID%3D1&Title=News\">News</a>"
				+ "<a href=\"actiongroup:1\">More</a><a href=\"" + self + "/files/catalog.pdf\">Catalog</a>"));
		modules.put("3", Json.map("Title", "Me", "Modules", Arrays.asList(action(MODULE_PAGE, 13, "&ModuleID=9",
				"My orders"), action(240, 0, "", "Orders"), action(260, 0, "", "My coupons"),
				action(252, 0, "", "Account"), action(200010, 0, "", "Friends"), action(280, 0, "", "Shops around me"),
				action(220, 0, "ShopID=1", "Our shop"), action(213, 0, "", "Add an address"))));
		modules.put("4", Json.map("Title", "More apps", "Html", "<h1>More apps</h1><a href=\"" + self
				+ "/files/tea-club.apk\">Tea Club</a>"));
		modules.put("9", Json.map("Fail", "This page is closed.", "Actions",
				Arrays.asList(action(MODULE_PAGE, 10, "&ModuleID=1", "News"))));
		contents.put("21", Json.map("Title", "Today's story", "Html", "<p>A long story.</p><img src=\"" + self
				+ "/image.png?id=story\">", "OrgURL", self + "/client/ContentShow.json?ActionID=21"));
		contents.put("1", Json.map("Title", "Share with friends", "Html", "<p>Tell your friends about our shop.</p>",
				"OrgURL", self + "/client/ContentShow.json?ActionID=1"));
		contents.put("29", Json.map("Fail", "Please log in first.", "Actions",
				Arrays.asList(action(MODULE_PAGE, 12, "&ModuleID=3", "Me")), "NoReload", true));
		actionPages.put("22", Json.map("PageParam", "&From=22", "Sections", Arrays.asList(Json.map("Title",
				"Open News", "Actions", Arrays.asList(action(MODULE_PAGE, 10, "&ModuleID=1", "News")))),
				"CheckBoxes", Arrays.asList(Json.map("Title", "Notify me")), "Comment", true,
				"Images", Arrays.asList(Json.map("SourceID", "pic1"))));
		actionPages.put("28", Json.map("Fail", "Nothing to do here.", "Actions",
				Arrays.asList(action(MODULE_PAGE, 10, "&ModuleID=1", "News"))));
		groups.put("1", Arrays.asList(action(MODULE_PAGE, 10, "&ModuleID=1", "News"),
				action(MODULE_PAGE, 13, "&ModuleID=3", "Me")));
		server.json("/client/ModulePage.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				return page(modules.get(params.get("ModuleID")));
			}
		});
		server.json("/client/ContentShow.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				Map<String, Object> content = page(contents.get(params.get("ActionID")));
				if ("1".equals(params.get("NoOptimize")) && content.containsKey("Html"))
					content.put("Html", "<p>Original: " + content.get("Html") + "</p>");
				return content;
			}
		});
		server.json("/client/ActionPage.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				return page(actionPages.get(params.get("ActionID")));
			}
		});
		server.json("/client/ActionGroup.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				List<Map<String, Object>> actions = groups.get(params.get("GroupID"));
				return Json.map("Success", actions != null, "Message", actions != null ? "More" : "No such group.",
						"Actions", actions != null ? actions : new ArrayList<Object>());
			}
		});
	}

	/** The page with its status: failed when it is missing or closed, else its data. */
	static Map<String, Object> page(Map<String, Object> data) {
		if (data == null)
			return Json.fail("No such page.");
		if (data.containsKey("Fail"))
			return Json.map("StatusInfo", Json.map("Success", false, "Message", data.get("Fail"), "Actions",
					data.get("Actions"), "NoReload", data.containsKey("NoReload")));
		Map<String, Object> answer = new HashMap<String, Object>(data);
		answer.put("StatusInfo", Json.status(true, ""));
		return answer;
	}
}
