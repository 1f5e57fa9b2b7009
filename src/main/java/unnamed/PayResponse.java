/*
 * Reads the StatusInfo child into status, then stores the OrderInfo and SignData strings exactly
 * as they come, without decoding them.
 */
package unnamed;

/**
 * The server's answer to PayGet: the order string for the payment client and the key its result is
 * checked with.
 */
public final class PayResponse {
	public ActionInfo status;
	public String orderInfo;
	public String signData;

	public PayResponse(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		orderInfo = node.optString("OrderInfo");
		signData = node.optString("SignData");
	}
}
