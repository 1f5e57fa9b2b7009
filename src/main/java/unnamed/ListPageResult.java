/*
 * Parses a page answer into the status, the Items and Records arrays, and the page info. Either
 * list is empty when its array is missing, and both are filled if the answer has both.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a full list or grid: items, else records, and the page count. */
public class ListPageResult {
	public StatusInfo status;
	public ArrayList<ListItem> items = new ArrayList<ListItem>();
	public ArrayList<ListRecord> records = new ArrayList<ListRecord>();
	public PageInfo pageInfo;

	public ListPageResult(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		for (JsonNode item : node.getList("Items"))
			items.add(new ListItem(item));
		for (JsonNode record : node.getList("Records"))
			records.add(new ListRecord(record));
		pageInfo = new PageInfo(node.getChild("PageInfo"));
	}
}
