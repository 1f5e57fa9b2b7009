/*
 * Parses one search answer in order: the status, then each Items entry as an ActionItem in server
 * order, then the paging info.
 */
package unnamed;

import java.util.ArrayList;

/** A page of a shop's items found by a search; each item is the action that opens it. */
public final class ShopSearchPage {
	public StatusInfo status;
	/**
	 * Starts empty and is filled only by the constructor.
	 */
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public PageInfo page;

	public ShopSearchPage(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		for (JsonNode item : node.getList("Items"))
			items.add(new ActionItem(item));
		page = new PageInfo(node.getChild("PageInfo"));
	}
}
