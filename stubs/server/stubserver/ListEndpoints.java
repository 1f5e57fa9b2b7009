package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the lists, people and posts: lists paged from their data,
 * people, posts with comments and reposts, friends' activity, member homes and the shake.
 */
final class ListEndpoints {
	/** The lists by name: the number of rows each holds. */
	static final Map<String, Integer> lists = new HashMap<String, Integer>();
	/** The posts by id: their text, comment count and repost count. */
	static final Map<String, Object[]> posts = new HashMap<String, Object[]>();
	static int shakes;

	static void install(final StubServer server) {
		lists.put("news", 25);
		lists.put("goods", 45);
		lists.put("notes", 30);
		posts.put("7", new Object[] { "Our new shop opens on Friday.", 25, 5 });
		server.json("/client/MList.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				Integer size = lists.get(params.get("List"));
				if (size == null)
					return Json.fail("No such list");
				List<Object> items = new ArrayList<Object>();
				for (int i : rows(params, size))
					items.add(Json.map("Images", Arrays.asList(i % 2 == 0 ? "/news/" + i : ""), "Title",
							"<b>" + params.get("List") + " " + i + "</b>", "Summary", i % 3 == 0 ? "" : "Row " + i,
							"Action", StubServer.action(0, i, 304, 0, "Row " + i, "")));
				return Json.ok("Items", items, "PageInfo", pageInfo(params, size));
			}
		});
		server.json("/client/ListPage.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String list = params.get("List");
				Integer size = lists.get(list);
				if (size == null)
					return Json.fail("No such list");
				List<Object> rows = new ArrayList<Object>();
				for (int i : rows(params, size))
					rows.add(Json.map("Title", list + " " + i, "Image", "/" + list + "/" + i, "Text", "Entry " + i,
							"Action", StubServer.action(0, i, 304, 0, list + " " + i, "")));
				List<Object> none = new ArrayList<Object>();
				boolean records = list.equals("notes");
				return Json.ok("Items", records ? none : rows, "Records",
						records ? rows : none, "PageInfo", pageInfo(params, size));
			}
		});
		server.json("/client/PersonDetail.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String name = params.get("UserID");
				if (!server.users.containsKey(name))
					return Json.map("StatusInfo", Json.map("Success", false, "Message", "No such person",
							"Actions", Arrays.asList(StubServer.action(0, 0, 301, 0, "Browse news", ""))));
				return Json.ok("Profile", Json.map("Name", name, "HomeUrl",
						StubServer.URL + "/client/PersonHome.json?UserID=" + name));
			}
		});
		server.json("/client/PersonHome.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				return Json.map("Name", params.get("UserID"));
			}
		});
		server.json("/client/WeiboDetail.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				Object[] post = posts.get(params.get("WeiboID"));
				if (post == null)
					return Json.fail("This post was deleted");
				boolean reposts = "true".equals(params.get("Reposts"));
				int size = (Integer) post[reposts ? 2 : 1];
				List<Object> items = new ArrayList<Object>();
				for (int i : rows(params, size))
					items.add(Json.map("Name", "user" + i, "Text", (reposts ? "Repost " : "Comment ") + i));
				Map<String, Object> pageInfo = pageInfo(params, size);
				int page = (Integer) pageInfo.get("CurrentPage");
				return Json.ok("Text", post[0], "PageList", Json.map("Items",
						items, "NextPage", page < (Integer) pageInfo.get("PageCount") ? page + 1 : null), "PageInfo",
						pageInfo);
			}
		});
		server.json("/client/FriendDynamic.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				if (server.user(params) == null)
					return Json.fail("Please log in to see your friends");
				List<Object> items = new ArrayList<Object>();
				for (String friend : server.users.keySet())
					items.add(Json.map("Avatar", "/avatar/" + friend, "Name", friend, "Time", "today", "Title",
							friend + " shared a post", "Summary", posts.get("7")[0], "Images",
							Arrays.asList("/post/7"), "Action", StubServer.action(0, 0, 305, 0, "Post", "")));
				items.add(Json.map("Avatar", "", "Name", "shop", "Time", "today", "Title", "New arrivals", "Summary",
						"", "Images", new ArrayList<Object>(), "Action", StubServer.action(0, 0, 303, 0, "Goods", "")));
				return Json.ok("Items", items);
			}
		});
		server.json("/client/HomePage.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String name = null;
				for (Map.Entry<String, long[]> member : server.members.entrySet())
					if (String.valueOf(member.getValue()[0]).equals(params.get("hpUid")))
						name = member.getKey();
				if (name == null)
					return Json.fail("No such member");
				List<Object> entries = new ArrayList<Object>();
				entries.add(Json.map("Title", "My notes", "Images", Arrays.asList("/icons/notes"), "Action",
						StubServer.action(0, 0, 302, 0, "My notes", "")));
				entries.add(Json.map("Title", "Shake", "Images", Arrays.asList("/icons/shake"), "Action",
						StubServer.action(0, 0, 306, 0, "Shake", "")));
				return Json.ok("Name", name, "Level", "Gold", "Balance",
						"12.50", "Points", "340", "Entries", entries);
			}
		});
		server.json("/client/Shake.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String[] names = lists.keySet().toArray(new String[0]);
				Arrays.sort(names);
				String list = names[shakes++ % names.length];
				Map<String, Object> action = StubServer.action(301, 0, "&List=" + list, "Lucky " + list);
				return Json.map("StatusInfo", Json.map("Success", true, "Message", "", "Actions", Arrays.asList(action)));
			}
		});
	}

	/** The row numbers (from 1) of the requested page. */
	private static List<Integer> rows(Map<String, String> params, int size) {
		int page = Integer.parseInt(params.get("CurrentPage"));
		int pageSize = Integer.parseInt(params.get("PageSize"));
		List<Integer> rows = new ArrayList<Integer>();
		for (int i = (page - 1) * pageSize + 1; i <= Math.min(size, page * pageSize); i++)
			rows.add(i);
		return rows;
	}

	private static Map<String, Object> pageInfo(Map<String, String> params, int size) {
		int pageSize = Integer.parseInt(params.get("PageSize"));
		return Json.map("CurrentPage", Integer.parseInt(params.get("CurrentPage")), "PageCount",
				(size + pageSize - 1) / pageSize);
	}
}
