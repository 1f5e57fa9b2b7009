/*
 * Reads the same fields as LoginResponse, from StatusInfo and LoginStr; a missing LoginStr gives
 * an empty string.
 */
package unnamed;

/**
 * The answer of the user name and password login: its status and the login string of the new
 * session.
 */
public class LoginResult {
	public StatusInfo status;
	public String loginString;

	public LoginResult(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		loginString = node.optString("LoginStr");
	}
}
