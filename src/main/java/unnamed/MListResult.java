/*
 * Reads StatusInfo and every entry of Items into ListItemData rows, in order. PageInfo is read
 * only when the node has it, so callers must check pageInfo for null before paging.
 */
package unnamed;

import java.util.ArrayList;

/** One page of an M list: its status, rows and page info (null when the answer has none). */
public class MListResult {
	public StatusInfo status;
	public ArrayList<ListItemData> items = new ArrayList<ListItemData>();
	public PageInfo pageInfo;

	public MListResult(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		for (JsonNode item : node.getList("Items"))
			items.add(new ListItemData(item));
		if (node.has("PageInfo"))
			pageInfo = new PageInfo(node.getChild("PageInfo"));
	}
}
