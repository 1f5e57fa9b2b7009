/*
 * Holds one shop's fields, parsed from a JsonNode whose "LocID" becomes id. The empty constructor
 * leaves every text "" and every number 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * A shop location: a row of the shops around, its detail, or a map card. Absent texts are "".
 */
public class AroundShop implements Serializable {
	public int id;
	public String name = "";
	public String imageUrl = "";
	public String openHours = "";
	public String address = "";
	public int discountType;
	public String logoUrl = "";
	public String businessHours = "";
	public String intro = "";
	public String phone = "";
	public String pageUrl = "";
	public String remark = "";
	public String summary = "";

	public AroundShop() {
	}

	public AroundShop(JsonNode node) {
		id = node.optInt("LocID");
		name = node.optString("Name");
		imageUrl = node.optString("ImageUrl");
		openHours = node.optString("OpenHours");
		address = node.optString("Address");
		// discountType keeps the raw integer that the answer sends.
		discountType = node.optInt("DiscountType");
		logoUrl = node.optString("LogoUrl");
		businessHours = node.optString("BusinessHours");
		intro = node.optString("Intro");
		// phone stays a plain string; AroundDetailDialClickListener skips dialling when it is
		// empty.
		phone = node.optString("Phone");
		pageUrl = node.optString("PageUrl");
		remark = node.optString("Remark");
		summary = node.optString("Summary");
	}
}
