/*
 * Builds a post from one JSON node. It reads StatusInfo into status, Text into content.text, each
 * PageList Items entry into a list item, and PageInfo into page.
 */
package unnamed;

import java.util.ArrayList;

/** A post with one page of its comments or reposts. */
public class WeiboDetail {
	public ActionInfo status;
	public Content content = new Content();
	public PageInfo page;

	public WeiboDetail(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		content.text = node.optString("Text");
		JsonNode list = node.getChild("PageList");
		for (JsonNode item : list.getList("Items"))
			content.pageList.items.add(new WeiboListItem(item));
		// NextPage is read only when it is not null. A last page therefore leaves nextPage null
		// instead of getting optInt's default.
		content.pageList.nextPage = !list.isNull("NextPage") ? Integer.valueOf(list.optInt("NextPage")) : null;
		page = new PageInfo(node.getChild("PageInfo"));
	}

	public static class Content {
		public String text;
		public PageList pageList = new PageList();
	}

	public static class PageList {
		public ArrayList<WeiboListItem> items = new ArrayList<WeiboListItem>();
		/** The next page, null on the last. */
		public Integer nextPage;
	}
}
