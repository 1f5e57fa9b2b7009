package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the aftersale screens: complaints and evaluations of its
 * stored orders, uploaded pictures, the regions and the receiver addresses.
 */
public final class AftersaleEndpoints {
	/** Complaints and evaluations by order id; picture sizes by id. */
	public static final Map<Long, String> complaints = new LinkedHashMap<Long, String>();
	public static final Map<Long, String> evaluations = new LinkedHashMap<Long, String>();
	static final List<Integer> pictures = new ArrayList<Integer>();
	/** The regions: province, its cities, their districts. */
	public static final List<Map<String, Object>> regions = new ArrayList<Map<String, Object>>();
	/** The receiver addresses by id, each a map of the request's fields. */
	static final Map<Long, Map<String, Object>> receivers = new LinkedHashMap<Long, Map<String, Object>>();
	static long nextReceiver = 1;

	static void install(StubServer server) {
		regions.add(region(11, "Zhejiang", region(1101, "Hangzhou", region(110101, "Xihu"), region(110102,
				"Binjiang")), region(1102, "Ningbo", region(110201, "Haishu"))));
		regions.add(region(12, "Shanghai", region(1201, "Shanghai", region(120101, "Pudong"))));
		store(Map.of("Province", "11", "City", "1101", "District", "110101", "address", "1 West Lake Road",
				"receiverName", "Li Lei", "mobileNumber", "13800000000", "postCode", "310000", "IsDefault", "true"));
		store(Map.of("Province", "12", "City", "1201", "District", "120101", "address", "8 Century Avenue",
				"receiverName", "Han Meimei", "mobileNumber", "13900000000", "postCode", "200120"));

		server.json("/weshop/order/WsOrderArgue.json", params -> {
			long tid = OrdersEndpoints.number(params.get("TID"));
			if (OrdersEndpoints.orders.get(tid) == null)
				return Json.fail("No such order.");
			if (params.getOrDefault("msg", "").trim().isEmpty())
				return Json.fail("Please describe the problem.");
			complaints.put(tid, params.get("msg"));
			return Json.map("StatusInfo", Json.status(true, "Your complaint has been received."));
		});
		server.json("/weshop/order/WsOrderFinish.json", params -> {
			long tid = OrdersEndpoints.number(params.get("TID"));
			OrdersEndpoints.Order order = OrdersEndpoints.orders.get(tid);
			if (order == null || !order.paid)
				return Json.fail("This order cannot be evaluated yet.");
			if (evaluations.containsKey(tid))
				return Json.fail("This order has been evaluated already.");
			evaluations.put(tid, params.get("Rating") + ":" + params.get("msg") + ":" + params.get("PicIds"));
			return Json.ok();
		});
		server.json("/weshop/pic/WsPicUpload.json", params -> {
			String pic = params.getOrDefault("Pic", "");
			if (pic.isEmpty())
				return Json.fail("No picture.");
			pictures.add(java.util.Base64.getDecoder().decode(pic).length);
			return Json.ok("PicID", 1000 + pictures.size());
		});
		server.json("/weshop/user/WsCityList.json", params -> Json.ok(
				"Regions", regions));
		server.json("/weshop/user/WsReceiverGet.json", params -> {
			Map<String, Object> receiver = receivers.get(OrdersEndpoints.number(params.get("ReceiverID")));
			if (receiver == null)
				return Json.fail("No such address.");
			return Json.ok("Receiver", receiver);
		});
		server.json("/weshop/user/WsReceiverAdd.json", params -> {
			String error = check(params);
			if (error != null)
				return Json.fail(error);
			return Json.ok("ReceiverID", store(params));
		});
		server.json("/weshop/user/WsReceiverUpdate.json", params -> {
			long id = OrdersEndpoints.number(params.get("ReceiverID"));
			String error = receivers.containsKey(id) ? check(params) : "No such address.";
			if (error != null)
				return Json.fail(error);
			store(params);
			return Json.ok();
		});
	}

	static Map<String, Object> region(int id, String name, Map<?, ?>... inside) {
		return Json.map("ID", id, "Name", name, "Regions", List.of(inside));
	}

	/** Why the address can't be stored, or null. */
	static String check(Map<String, String> params) {
		for (String key : new String[] { "Province", "City", "District" })
			if (OrdersEndpoints.number(params.get(key)) <= 0)
				return "Please choose the region.";
		if (!params.getOrDefault("mobileNumber", "").matches("1\\d{10}"))
			return "The mobile number is not valid.";
		return null;
	}

	/** Stores the address under the request's id, or a new one; a default one makes the others not. */
	static long store(Map<String, String> params) {
		long id = params.containsKey("ReceiverID") ? OrdersEndpoints.number(params.get("ReceiverID")) : nextReceiver++;
		boolean isDefault = "true".equals(params.get("IsDefault"));
		if (isDefault)
			for (Map<String, Object> other : receivers.values())
				other.put("IsDefault", false);
		receivers.put(id, Json.map("ReceiverID", id, "Province", OrdersEndpoints.number(params.get("Province")),
				"City", OrdersEndpoints.number(params.get("City")), "District",
				OrdersEndpoints.number(params.get("District")), "Address", params.get("address"), "ReceiverName",
				params.get("receiverName"), "MobileNumber", params.get("mobileNumber"), "PostCode",
				params.get("postCode"), "FullAddress", fullAddress(params), "IsDefault", isDefault));
		return id;
	}

	/** "Province City District address" from the region names. */
	static String fullAddress(Map<String, String> params) {
		StringBuilder full = new StringBuilder();
		List<Map<String, Object>> level = regions;
		for (String key : new String[] { "Province", "City", "District" })
			for (Map<String, Object> region : level)
				if (String.valueOf(region.get("ID")).equals(params.get(key))) {
					full.append(region.get("Name")).append(' ');
					level = (List<Map<String, Object>>) region.get("Regions");
				}
		return full + params.get("address");
	}
}
