/*
 * Parses a page of nearby shops. pageInfo is left null when the answer has no "PageInfo", so
 * readers must check it before paging.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shops around: its status, paging, shops, the districts to filter by and the
 * screen title.
 */
public class AroundShopResult implements Serializable {
	public StatusInfo status;
	public PageInfo pageInfo;
	public ArrayList<AroundShop> shops = new ArrayList<AroundShop>();
	public ArrayList<AroundCategory> districts = new ArrayList<AroundCategory>();
	public String title;

	public AroundShopResult(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		if (node.has("PageInfo"))
			pageInfo = new PageInfo(node.getChild("PageInfo"));
		// Shops and districts keep answer order, and each district becomes an AroundCategory with
		// an id and a name.
		for (JsonNode shop : node.getList("Shops"))
			shops.add(new AroundShop(shop));
		for (JsonNode district : node.getList("Districts"))
			districts.add(new AroundCategory(district));
		title = node.optString("Title");
	}
}
