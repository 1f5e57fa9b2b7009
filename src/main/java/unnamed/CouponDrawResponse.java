/*
 * Parses a coupon-draw answer; data stays null unless the answer holds a Coupon object, so callers
 * must check it before use.
 */
package unnamed;

/**
 * The answer to a coupon code: its status and the coupon drawn.
 */
public class CouponDrawResponse {
	public StatusInfo status;
	public CouponItem data;

	public CouponDrawResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		if (node.optJSONObject("Coupon") != null)
			data = new CouponItem(node.getChild("Coupon"));
	}
}
