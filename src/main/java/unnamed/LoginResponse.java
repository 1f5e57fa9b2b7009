/*
 * Reads the StatusInfo child and the LoginStr string, which is empty when the answer lacks it.
 */
package unnamed;

/**
 * The answer of the phone login: its status and the login string of the user.
 */
public class LoginResponse {
	public StatusInfo status;
	public String loginString;

	public LoginResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		loginString = node.optString("LoginStr");
	}
}
