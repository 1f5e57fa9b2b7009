package unnamed;

import java.util.ArrayList;

/**
 * A coupon list answer: its status, the coupons, the offered coupons that follow them and, when
 * paged, the page.
 */
public class CouponListResponse {
	public StatusInfo status;
	public ArrayList<CouponItem> coupons;
	public ArrayList<CouponItem> moreCoupons;
	public PageInfo pageInfo;

	public CouponListResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		coupons = CouponItem.list(node, "Coupons");
		if (coupons == null)
			coupons = new ArrayList<CouponItem>();
		moreCoupons = CouponItem.list(node, "MoreCoupons");
		if (node.optJSONObject("PageInfo") != null)
			pageInfo = new PageInfo(node.getChild("PageInfo"));
	}
}
