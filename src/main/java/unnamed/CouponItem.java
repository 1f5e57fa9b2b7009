/*
 * Parses one coupon object into plain fields. The class is Serializable, and so is its nested
 * Condition, so an item can be stored in an Intent extra or a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * One coupon of a coupon list. A nonzero relatedId marks a coupon offered to the user, which can be
 * accepted or rejected.
 */
public class CouponItem implements Serializable {
	public int type;
	public int relatedId;
	public String title;
	public ItemSummary subtitleInfo;
	public int quantity;
	public int total;
	public String remark;
	public Condition condition;
	public boolean hasDateRange;
	public String startDate;
	public String endDate;
	/** The action that shows the coupon's detail, or null. */
	public ActionItem detail;

	/** What an order must meet for the coupon to apply. */
	public static class Condition implements Serializable {
		public String description;
	}

	public CouponItem(JsonNode node) throws org.json.JSONException {
		type = node.optInt("Type");
		relatedId = node.optInt("RelatedID");
		title = node.optString("Title");
		// An empty SubTitle leaves subtitleInfo null, so an ItemSummary is only built for nonempty
		// text.
		if (!node.optString("SubTitle").equals(""))
			subtitleInfo = new ItemSummary(node.optString("SubTitle"));
		quantity = node.optInt("Quantity");
		total = node.optInt("Total");
		remark = node.optString("Remark");
		// condition and detail are built only when their object is present; otherwise they stay
		// null and callers must check them.
		if (node.optJSONObject("Condition") != null) {
			condition = new Condition();
			condition.description = node.getChild("Condition").optString("Description");
		}
		// startDate and endDate are read as given even when hasDateRange is false.
		hasDateRange = node.optBoolean("HasDateRange");
		startDate = node.optString("StartDate");
		endDate = node.optString("EndDate");
		if (node.optJSONObject("Detail") != null)
			detail = new ActionItem(node.getChild("Detail"));
	}
}
