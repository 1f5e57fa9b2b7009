/*
 * Seeds one shop with 28 items and three comments. The shirts cost 60.00 to 84.00 and the three
 * cups cost 19.00. It serves item search, item detail and description, and comment list, post and
 * delete. Comments sit in one list, oldest first, so readers walk it backwards to show the newest
 * first, and the detail page shows at most 20. Posting and deleting need a user whose loginstr is
 * in the server's sessions, and only a comment's author may delete it. Search results and comment
 * lists are paged through StubServer.page, and number maps any missing or bad value to 0.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the shop screens: item search of its stored shops, item
 * detail pages, and the comments on items (list, post, delete).
 */
final class ShopEndpoints {
	/** An item of a shop: its price in cents, tag and the points an order of it may use. */
	static final class Item {
		long id, shop, sku;
		String title, tag = "";
		int cents, maxPoints, stock = 5;
		List<String> pics = new ArrayList<String>();
		List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
	}

	/** A comment on an item. */
	static final class Comment {
		long id, item, replyTo;
		String user, time, content;
		List<String> pics = new ArrayList<String>();
	}

	static final Map<Long, String> shops = new LinkedHashMap<Long, String>();
	static final Map<Long, Item> items = new LinkedHashMap<Long, Item>();
	/** Newest last. */
	static final List<Comment> comments = new ArrayList<Comment>();
	static long nextComment = 1;

	static void install(StubServer server) {
		shops.put(1L, "Cotton & Tea");
		for (int i = 1; i <= 25; i++)
			item(i, "Cotton shirt " + i, (59 + i) * 100);
		for (int i = 26; i <= 28; i++)
			item(i, "Tea cup " + (i - 25), 1900);
		items.get(1L).tag = "New";
		items.get(1L).maxPoints = 300;
		items.get(1L).photos.add(Json.map("PicUrl", "photo-lily-1", "UserID", 2L));
		comment(1, "lily", "Soft and fits well.", "photo-lily-1");
		comment(1, "demo", "Is there a blue one?");
		comment(2, "lily", "Nice colour.");

		server.json("/weshop/shop/WsSearchItems.json", params -> {
			long shop = number(params.get("ShopID"));
			if (!shops.containsKey(shop))
				return Json.fail("No such shop.");
			String keywords = params.getOrDefault("keywords", "").trim().toLowerCase();
			List<Object> found = new ArrayList<Object>();
			for (Item item : items.values())
				if (item.shop == shop && item.title.toLowerCase().contains(keywords)) {
					Map<String, Object> action = StubServer.action(0, 0, 221, 0,
							item.title + "  " + OrdersEndpoints.money(item.cents), item.pics.get(0));
					action.put("ActionParam", "ItemID=" + item.id);
					found.add(action);
				}
			return page(found, params, "Items");
		});
		server.json("/weshop/shop/WsItemDetail.json", params -> {
			Item item = items.get(number(params.get("ItemID")));
			if (item == null)
				return Json.fail("No such item.");
			String user = server.user(params);
			List<Object> shown = new ArrayList<Object>();
			for (int i = comments.size() - 1; i >= 0 && shown.size() < 20; i--)
				if (comments.get(i).item == item.id)
					shown.add(json(server, comments.get(i), user));
			return Json.ok("Item", Json.map("Title", item.title, "Price", OrdersEndpoints.money(item.cents),
					"Pics", item.pics, "SkuID", item.sku, "Stock", item.stock), "ShowDesc", true,
					"DescUrl", "/weshop/shop/WsItemDesc.json?ItemID=" + item.id, "CommentParam", "&ProductID="
							+ item.id + "&ShopID=" + item.shop, "Photos", item.photos, "Comments", shown);
		});
		server.json("/weshop/shop/WsItemDesc.json", params -> {
			Item item = items.get(number(params.get("ItemID")));
			if (item == null)
				return Json.fail("No such item.");
			return Json.ok("Content", item.title + " from "
					+ shops.get(item.shop) + ", " + item.stock + " in stock.");
		});
		server.json("/weshop/comment/WsCommentList.json", params -> {
			String user = server.user(params);
			boolean self = "1".equals(params.get("self"));
			if (self && user == null)
				return Json.fail("Please log in first.");
			long product = number(params.get("ProductID"));
			List<Object> found = new ArrayList<Object>();
			for (int i = comments.size() - 1; i >= 0; i--) {
				Comment c = comments.get(i);
				if (c.item == product && (!self || c.user.equals(user)))
					found.add(json(server, c, user));
			}
			return page(found, params, "Comments");
		});
		server.json("/weshop/comment/WsCommentSubmit.json", params -> {
			Item item = items.get(number(params.get("ProductID")));
			if (item == null)
				return Json.fail("No such product.");
			String user = server.user(params);
			if (user == null)
				return Json.fail("Please log in first.");
			if (params.getOrDefault("content", "").trim().isEmpty())
				return Json.fail("Please write something.");
			Comment c = comment(item.id, user, params.get("content"));
			c.replyTo = number(params.get("ReplyID"));
			return Json.ok("Comment", json(server, c, user));
		});
		server.json("/weshop/comment/WsCommentDelete.json", params -> {
			long id = number(params.get("CommentID"));
			for (Comment c : comments)
				if (c.id == id) {
					if (!c.user.equals(server.user(params)))
						return Json.fail("You can only delete your own comments.");
					comments.remove(c);
					return Json.ok();
				}
			return Json.fail("No such comment.");
		});
	}

	private static void item(long id, String title, int cents) {
		Item item = new Item();
		item.id = id;
		item.shop = 1;
		item.sku = 1000 + id;
		item.title = title;
		item.cents = cents;
		for (int i = 1; i <= 3; i++)
			item.pics.add("item-" + id + "-" + i);
		items.put(id, item);
	}

	private static Comment comment(long item, String user, String content, String... pics) {
		Comment c = new Comment();
		c.id = nextComment++;
		c.item = item;
		c.user = user;
		c.content = content;
		c.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		for (String pic : pics)
			c.pics.add(pic);
		comments.add(c);
		return c;
	}

	private static Map<String, Object> json(StubServer server, Comment c, String user) {
		long[] person = server.members.getOrDefault(c.user, new long[] { 0, 0 });
		return Json.map("CommentID", c.id, "UserID", person[0], "Nick", c.user, "Avatar", "avatar-" + c.user,
				"Time", c.time, "Content", c.content, "Pics", c.pics, "Gender", person[1], "CanDelete",
				c.user.equals(user));
	}

	/** The page CurrentPage (from 1) of PageSize entries. */
	private static Map<String, Object> page(List<Object> all, Map<String, String> params, String key) {
		return StubServer.page(all, Math.max(1, (int) number(params.getOrDefault("PageSize", "20"))),
				(int) number(params.get("CurrentPage")), key);
	}

	static long number(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
