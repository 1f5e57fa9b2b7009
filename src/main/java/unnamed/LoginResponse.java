package unnamed;

/**
 * The answer of the phone login: its status and whether the user is now logged in.
 */
public class LoginResponse {
	public StatusInfo status;
	public boolean a;

	public LoginResponse(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		a = node.optBoolean("IsLogin");
	}
}
