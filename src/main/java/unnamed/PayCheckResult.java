/*
 * Reads the StatusInfo child into status and the Paid flag into paid.
 */
package unnamed;

/** The server's answer whether an order is paid. */
public final class PayCheckResult {
	public ActionInfo status;
	public boolean paid;

	public PayCheckResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		paid = node.optBoolean("Paid");
	}
}
