/*
 * Walks the nested "Regions" lists recursively. Every region goes into its parent's list, and the
 * top-level regions go into provinces. Each region that has sub-regions gets its list stored in
 * children under its id.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** The regions: the provinces, and the regions inside each region by its id. */
public final class CityListResult implements Serializable {
	public ActionInfo status;
	public boolean hasCities;
	public ArrayList<AroundCategory> provinces = new ArrayList<AroundCategory>();
	public HashMap<Integer, ArrayList<AroundCategory>> children = new HashMap<Integer, ArrayList<AroundCategory>>();

	public CityListResult(JsonNode node) throws org.json.JSONException {
		status = new ActionInfo(node.getChild("StatusInfo"));
		add(provinces, node.getList("Regions"));
		// hasCities is false when the answer has no top-level regions.
		hasCities = !provinces.isEmpty();
	}

	private void add(ArrayList<AroundCategory> list, ArrayList<JsonNode> nodes) throws org.json.JSONException {
		for (JsonNode node : nodes) {
			AroundCategory region = new AroundCategory(node);
			list.add(region);
			ArrayList<AroundCategory> inside = new ArrayList<AroundCategory>();
			add(inside, node.getList("Regions"));
			if (!inside.isEmpty())
				children.put(region.id, inside);
		}
	}
}
