/*
 * Parses a coupon list answer. Each entry of Coupons and of MoreCoupons becomes a CouponItem, in
 * order, in two separate lists that exist from construction. pageInfo stays null when the answer
 * has no PageInfo.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A coupon list answer: its status, the coupons, the offered coupons that follow them and, when
 * paged, the page.
 */
public class CouponListResponse {
	public StatusInfo status;
	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
	public ArrayList<CouponItem> moreCoupons = new ArrayList<CouponItem>();
	public PageInfo pageInfo;

	public CouponListResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		for (JsonNode coupon : node.getList("Coupons"))
			coupons.add(new CouponItem(coupon));
		for (JsonNode coupon : node.getList("MoreCoupons"))
			moreCoupons.add(new CouponItem(coupon));
		if (node.optJSONObject("PageInfo") != null)
			pageInfo = new PageInfo(node.getChild("PageInfo"));
	}
}
