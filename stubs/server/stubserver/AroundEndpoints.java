package stubserver;

import static stubserver.StubServer.number;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in server's endpoints of the around screens: shop locations by district, keyword and page. */
final class AroundEndpoints {
	static final List<Map<String, Object>> districts = new ArrayList<Map<String, Object>>();
	static final List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();

	static void install(StubServer server) {
		String[] names = { "Xicheng", "Dongcheng", "Haidian" };
		for (int i = 0; i < names.length; i++)
			districts.add(Json.map("ID", i + 1, "Name", names[i]));
		for (int i = 1; i <= 13; i++)
			shops.add(shop(i, 1 + i % 3));
		server.json("/weshop/shoploc/wslocations.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				int district = number(params.get("DistrictID"), 0);
				if (district < 0 || district > districts.size())
					return Json.fail("No such district.");
				String keyword = params.containsKey("Keyword") ? params.get("Keyword") : "";
				List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
				for (Map<String, Object> shop : shops)
					if ((district == 0 || shop.get("DistrictID").equals(district))
							&& (((String) shop.get("Name")).contains(keyword) || ((String) shop.get("Address")).contains(keyword)))
						found.add(shop);
				Map<String, Object> answer = StubServer.page(found, Math.max(1, number(params.get("PageSize"), 10)),
						number(params.get("CurrentPage"), 1), "Shops");
				answer.put("Title", "Shops around me");
				answer.put("Districts", districts);
				return answer;
			}
		});
		server.json("/weshop/shoploc/wslocdetails.json", new StubServer.Endpoint() {
			public Object answer(Map<String, String> params) {
				int id = number(params.get("locId"), 0);
				for (Map<String, Object> shop : shops)
					if (shop.get("LocID").equals(id))
						return Json.ok("ShopDetail", shop);
				return Json.fail("No such shop.");
			}
		});
	}

	/** Shop i of the district; every third has no hours and every second a discount. */
	private static Map<String, Object> shop(int i, int district) {
		String image = StubServer.URL + "/image.png?id=shop" + i + "&w=70&h=70";
		String hours = i % 3 == 0 ? "" : "9:00-21:00";
		String phone = i % 4 == 0 ? "" : "010-6000" + (1000 + i);
		String page = "<h3>Shop " + i + "</h3><p><a href=\"tel:" + phone + "\">Call</a> <a href=\"actiongroup:" + i
				+ "\">More</a> <a href=\"action:?ActionType=282&ActionParam=" + i + "&Title=Map\">Map card</a> <a href="
				+ "\"action:?ActionType=283&Title=Map\">Google map</a> <a href=\"action:?ActionType=284&Title=Map\">Baidu map</a>"
				+ "</p><script>function hello(){alert('Welcome to shop " + i + "')}</script>";
		try {
			page = "data:text/html;charset=utf-8," + URLEncoder.encode(page, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return Json.map("LocID", i, "DistrictID", district, "Name", "Shop " + i,
				"Address", i + " " + districts.get(district - 1).get("Name") + " Road", "ImageUrl", image, "LogoUrl", image,
				"OpenHours", hours, "BusinessHours", hours, "DiscountType", i % 2, "Phone", phone,
				"Intro", "Shop " + i + " sells fresh goods.", "Remark", i % 2 == 1 ? "Discount on weekdays." : "",
				"Summary", "Shop " + i + " of " + districts.get(district - 1).get("Name"), "PageUrl", page);
	}
}
