/*
 * Parses an action page answer into its status, page parameter, sections, checkbox titles, comment
 * flag and images, with each list in the order of the answer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An action page of the server: sections of actions, checkboxes, an optional comment box and
 * images. pageParam is appended to the parameters of the actions it opens.
 */
public class ActionPageInfo {
	/** The action type that opens an action page. */
	public static final int ACTION_TYPE = 3;
	public StatusInfo status;
	public String pageParam;
	public ArrayList<ActionSection> sections = new ArrayList<ActionSection>();
	public ArrayList<String> checkBoxes = new ArrayList<String>();
	public boolean comment;
	public ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();

	public ActionPageInfo(JsonNode node) throws org.json.JSONException {
		// StatusInfo is read first, through getChild; the remaining keys use the opt and list
		// getters.
		status = new StatusInfo(node.getChild("StatusInfo"));
		pageParam = node.optString("PageParam");
		for (JsonNode section : node.getList("Sections"))
			sections.add(new ActionSection(section));
		// Only the "Title" of each checkbox entry is kept, so checkBoxes holds strings rather than
		// nodes.
		for (JsonNode box : node.getList("CheckBoxes"))
			checkBoxes.add(box.optString("Title"));
		comment = node.optBoolean("Comment");
		for (JsonNode image : node.getList("Images"))
			images.add(new ImageEntry(image));
	}
}
