package stubserver;

import static stubserver.StubServer.number;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's endpoints of the coupons screen. Each user has coupons; those with a
 * RelatedID are offers, which the user accepts or rejects. A coupon code gives its coupon once to
 * each user.
 */
public final class CouponsEndpoints {
	/** The coupons of each user. */
	static final Map<String, List<Map<String, Object>>> coupons = new HashMap<String, List<Map<String, Object>>>();
	/** The coupon codes and the title of the coupon each gives. */
	static final Map<String, String> codes = new HashMap<String, String>();
	private static final Map<String, Set<String>> used = new HashMap<String, Set<String>>();
	private static int nextOffer = 100;

	static void install(final StubServer server) {
		codes.put("WELCOME10", "10 off your first order");
		codes.put("FREESHIP", "Free delivery");
		seed("demo");
		server.json("/weshop/coupon/wsusercouponlist.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = server.user(params);
				if (user == null)
					return Json.fail("Please log in first.");
				List<Object> owned = new ArrayList<Object>(), offered = new ArrayList<Object>();
				for (Map<String, Object> coupon : mine(user))
					(((Integer) coupon.get("RelatedID")) == 0 ? owned : offered).add(coupon);
				if ("-2".equals(params.get("ft")))
					return Json.ok("Coupons", offered);
				Map<String, Object> answer = StubServer.page(owned, number(params.get("PageSize"), 20),
						number(params.get("CurrentPage"), 1), "Coupons");
				Map<?, ?> page = (Map<?, ?>) answer.get("PageInfo");
				answer.put("MoreCoupons", page.get("CurrentPage").equals(page.get("PageCount")) ? offered
						: new ArrayList<Object>());
				return answer;
			}
		});
		server.json("/weshop/coupon/WsAcceptCoupon.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				Map<String, Object> offer = offer(server.user(params), params.get("logId"), false);
				if (offer == null)
					return Json.fail("There is no such offer.");
				offer.put("RelatedID", 0);
				offer.put("Remark", "");
				return Json.map("StatusInfo", Json.status(true, "The coupon is yours."));
			}
		});
		server.json("/weshop/coupon/WsRejectCoupon.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				if (offer(server.user(params), params.get("logId"), true) == null)
					return Json.fail("There is no such offer.");
				return Json.map("StatusInfo", Json.status(true, "The offer was turned down."));
			}
		});
		server.json("/weshop/coupon/WsDrawCoupon.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				String user = server.user(params), key = params.get("key"), title = codes.get(key);
				if (user == null)
					return Json.fail("Please log in first.");
				if (title == null)
					return Json.fail("That code is not valid.");
				if (!used.computeIfAbsent(user, k -> new HashSet<String>()).add(key))
					return Json.fail("You have used that code already.");
				Map<String, Object> coupon = coupon(1, 0, title, null);
				mine(user).add(0, coupon);
				return Json.ok("Coupon", coupon);
			}
		});
	}

	private static List<Map<String, Object>> mine(String user) {
		return coupons.computeIfAbsent(user, k -> new ArrayList<Map<String, Object>>());
	}

	/** The user's offer of that id, taken out of the coupons when remove is set. */
	private static Map<String, Object> offer(String user, String id, boolean remove) {
		if (user != null)
			for (Iterator<Map<String, Object>> it = mine(user).iterator(); it.hasNext();) {
				Map<String, Object> coupon = it.next();
				if (!coupon.get("RelatedID").equals(0) && String.valueOf(coupon.get("RelatedID")).equals(id)) {
					if (remove)
						it.remove();
					return coupon;
				}
			}
		return null;
	}

	/** Gives the user 23 coupons of the three types and two offers, and forgets the codes used. */
	public static void seed(String user) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 1; i <= 23; i++)
			list.add(coupon(1 + i % 3, 0, "Coupon " + i, i % 2 == 0 ? "2026-01-0" + (1 + i % 9) : null));
		list.add(coupon(1, ++nextOffer, "Gift from shop 1", "2026-02-01"));
		list.add(coupon(2, ++nextOffer, "Birthday treat", null));
		coupons.put(user, list);
		used.remove(user);
	}

	/**
	 * A coupon of type 1 (cash), 2 (gift) or 3 (discount, whose detail is the shop); it runs from
	 * start, when given, to the end of that year, and only then has a subtitle. Offered gifts have a remark.
	 */
	private static Map<String, Object> coupon(int type, int relatedId, String title, String start) {
		Map<String, Object> shop = StubServer.action(220, 0, "ShopID=1", title);
		return Json.map("Type", type, "RelatedID", relatedId, "Title", title, "SubTitle", start != null ? "Valid in every shop" : "",
				"Quantity", 1, "Total", type == 2 ? 1 : 5, "Remark", relatedId != 0 && type == 2 ? "Offered to you" : "",
				"Condition", type == 1 ? Json.map("Description", "orders over 100") : null, "HasDateRange",
				start != null, "StartDate", start == null ? "" : start, "EndDate",
				start == null ? "" : start.substring(0, 5) + "12-31", "Detail",
				type == 3 ? shop : null);
	}
}
