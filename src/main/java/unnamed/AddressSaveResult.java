/*
 * Reads the StatusInfo child as an ActionInfo and the ReceiverID key as a long.
 */
package unnamed;

/** The server's answer to a new address: its id. */
public final class AddressSaveResult {
	public ActionInfo status;
	public long receiverId;

	public AddressSaveResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		receiverId = node.optLong("ReceiverID");
	}
}
