/*
 * Reads StatusInfo into actionInfo and fills the profile, which is created with the object, from
 * the Profile child's Name and HomeUrl, so profile is never null after construction.
 */
package unnamed;

/** A person's detail: the status and the profile whose home page is shown. */
public class PersonDetail {
	public ActionInfo actionInfo;
	public Profile profile = new Profile();

	public PersonDetail(JsonNode node) throws org.json.JSONException {
		actionInfo = new ActionInfo(node.getChild("StatusInfo"));
		profile.name = node.getChild("Profile").optString("Name");
		profile.homeUrl = node.getChild("Profile").optString("HomeUrl");
	}

	public static class Profile {
		public String name;
		public String homeUrl;
	}
}
