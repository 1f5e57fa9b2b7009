/*
 * Keeps orders in memory by tid, seeded with one paid order that has two packages and one unpaid
 * order, and serves JSON endpoints to confirm, create, pay, list, detail and track them. Prices
 * are integer cents: total is item price times count plus a fixed 800 shipping, minus points, and
 * money formats 1234 as "12.34". A new order gets tid size+1 and stays unpaid until paid(tid) is
 * called. number gives 0 for a missing value and -1 for an unparsable one, so neither matches a
 * stored order. Items come from ShopEndpoints.items and receivers from
 * AftersaleEndpoints.receivers.
 */
package stubserver;

import static stubserver.StubServer.action;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the orders screens: the orders made of the shop's items, their
 * payment and their packages' tracking.
 */
public final class OrdersEndpoints {
	/** An order: one shop item bought some times, points used (100 = 1.00 off), paid or not, its receiver address. */
	static final class Order {
		final long tid, itemId, receiverId = 1;
		final int count, points;
		boolean paid;
		final List<List<String>> packages = new ArrayList<List<String>>();

		Order(long tid, long itemId, int count, int points) {
			this.tid = tid;
			this.itemId = itemId;
			this.count = count;
			this.points = points;
		}
	}

	static final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
	static final int SHIPPING = 800;

	/** The server learns of a payment made elsewhere (the payment service's notice). */
	public static synchronized void paid(long tid) {
		orders.get(tid).paid = true;
	}

	static void install(StubServer server) {
		Order first = new Order(1, 1, 2, 0);
		first.paid = true;
		first.packages.add(List.of("Shipped from Hangzhou", "Arrived in Shanghai", "Delivered"));
		first.packages.add(List.of("Shipped from Hangzhou", "Arrived in Nanjing"));
		orders.put(first.tid, first);
		orders.put(2L, new Order(2, 26, 1, 0));

		server.json("/pay/PayGet.json", params -> {
			Order order = orders.get(number(params.get("SourceID")));
			if (order == null)
				return Json.fail("No such order.");
			return Json.ok("OrderInfo", orderInfo(order) + "&PayType="
					+ params.get("PayType"), "SignData", "key" + order.tid);
		});
		server.json("/weshop/order/WsOrderConfirm.json", params -> {
			ShopEndpoints.Item item = ShopEndpoints.items.get(number(params.get("ItemID")));
			int count = (int) number(params.get("BuyCount"));
			if (item == null || count < 1)
				return Json.fail("This product cannot be ordered.");
			String query = "ItemID=" + item.id + "&BuyCount=" + count;
			return Json.ok("Title", item.title + " x " + count,
					"Total", money(item.cents * count + SHIPPING), "MaxPoints", item.maxPoints,
					"SubmitAction", action(243, 0, query, "Submit"));
		});
		server.json("/weshop/order/WsOrderPay.json", params -> {
			Order order;
			if (params.containsKey("TID"))
				order = orders.get(number(params.get("TID")));
			else {
				ShopEndpoints.Item item = ShopEndpoints.items.get(number(params.get("ItemID")));
				int count = (int) number(params.get("BuyCount"));
				int points = (int) number(params.get("Points"));
				if (item == null || count < 1 || points < 0 || points > item.maxPoints)
					return Json.fail("This order cannot be made.");
				order = new Order(orders.size() + 1, item.id, count, points);
				orders.put(order.tid, order);
			}
			if (order == null || order.paid)
				return Json.fail("There is nothing to pay for this order.");
			return Json.ok("TID", order.tid, "TIDs", String.valueOf(order.tid),
					"ToUID", "shop", "Title", ShopEndpoints.items.get(order.itemId).title + " " + money(total(order)),
					"OrderInfo", orderInfo(order), "SignData", "key" + order.tid);
		});
		server.json("/weshop/order/WsOrderPayCheck.json", params -> {
			Order order = orders.get(number(params.get("TID")));
			if (order == null)
				return Json.fail("No such order.");
			return Json.ok("Paid", order.paid);
		});
		server.json("/weshop/order/WsOrderList.json", params -> {
			List<Object> list = new ArrayList<Object>();
			for (Order order : orders.values())
				list.add(Json.map("Title", ShopEndpoints.items.get(order.itemId).title, "Price", money(total(order)),
						"State", order.paid ? "Paid" : "Waiting for payment",
						"Action", action(241, 0, "TID=" + order.tid, "Order " + order.tid)));
			return Json.ok("Orders", list);
		});
		server.json("/weshop/order/WsOrderDetail.json", params -> {
			Order order = orders.get(number(params.get("TID")));
			if (order == null)
				return Json.fail("No such order.");
			ShopEndpoints.Item item = ShopEndpoints.items.get(order.itemId);
			List<Object> actions = new ArrayList<Object>();
			String query = "TID=" + order.tid;
			if (order.paid) {
				actions.add(action(246, 0, query, "Logistics"));
				actions.add(action(245, 0, query, "Evaluate"));
			} else {
				actions.add(action(243, 0, query, "Pay"));
				actions.add(action(247, 0, query, "Other ways to pay"));
				((Map<String, Object>) actions.get(1)).put("SourceID", String.valueOf(order.tid));
			}
			Map<String, Object> receiver = AftersaleEndpoints.receivers.get(order.receiverId);
			List<Object> items = List.of(Json.map("Product", action(221, 0, "ItemID=" + item.id, item.title),
					"ImagePath", item.pics.get(0), "Tag", item.tag, "Title", item.title,
					"Detail", "Order " + order.tid, "Price", Json.map("Label", "Price", "Value", money(item.cents)),
					"Amount", order.count, "Actions", actions), Json.map("Product", action(214, 0, "ReceiverID="
					+ order.receiverId, "Receiver address"), "Title", receiver.get("ReceiverName"), "Detail",
					receiver.get("FullAddress"), "Amount", order.count, "Actions",
					List.of(action(244, 0, query, "Complain"))));
			return Json.ok("Items", items,
					"Summary", Json.map("ProductTotal", "Products: " + money(item.cents * order.count),
							"ShippingFee", "Shipping: " + money(SHIPPING), "Discount", "Points: -" + money(order.points)),
					"OrderPrice", Json.map("Label", "Total", "Value", money(total(order))));
		});
		server.json("/weshop/order/WsLogistic.json", params -> {
			Order order = orders.get(number(params.get("TID")));
			int chosen = (int) number(params.get("PackageID"));
			if (order == null || order.packages.isEmpty() || chosen < 0 || chosen >= order.packages.size())
				return Json.fail("This order has not been shipped.");
			List<Object> packages = new ArrayList<Object>();
			for (int i = 0; i < order.packages.size(); i++)
				packages.add(action(0, 0, "TID=" + order.tid + "&PackageID=" + i, "Package " + (i + 1)));
			return Json.ok("Packages", packages, "Lines",
					order.packages.get(chosen));
		});
	}

	static long number(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return value == null ? 0 : -1;
		}
	}

	static int total(Order order) {
		return ShopEndpoints.items.get(order.itemId).cents * order.count + SHIPPING - order.points;
	}

	static String orderInfo(Order order) {
		return "TID=" + order.tid + "&Total=" + money(total(order));
	}

	static String money(int cents) {
		return String.format("%d.%02d", cents / 100, cents % 100);
	}
}
