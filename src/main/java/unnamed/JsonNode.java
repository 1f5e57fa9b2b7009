/*
 * Extends JSONObject with lookups that never fail on a missing key: getChild, getList and
 * getStrings return an empty object or list instead. Nested objects are rewrapped as JsonNode by
 * copying their keys, so the same helpers work at every depth.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A parsed JSON object of a server answer. Result classes read their fields from it.
 */
public class JsonNode extends JSONObject {

	public JsonNode(String json) throws JSONException {
		super(json);
	}

	private JsonNode(JSONObject object) throws JSONException {
		// JSONObject's copy constructor takes the names to copy, so names lists every key of the
		// source.
		super(object, names(object));
	}

	private static String[] names(JSONObject object) {
		ArrayList<String> names = new ArrayList<String>();
		for (java.util.Iterator<String> it = object.keys(); it.hasNext();)
			names.add(it.next());
		return names.toArray(new String[names.size()]);
	}

	/** The child object of that name, empty when the answer lacks it. */
	public JsonNode getChild(String name) throws JSONException {
		JSONObject child = optJSONObject(name);
		// A missing or non-object value gives a fresh empty node, so callers can chain getChild
		// and optString without null checks.
		return child == null ? new JsonNode("{}") : new JsonNode(child);
	}

	/** The objects of the array of that name, none when the answer lacks it. */
	public ArrayList<JsonNode> getList(String name) throws JSONException {
		ArrayList<JsonNode> list = new ArrayList<JsonNode>();
		JSONArray array = optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new JsonNode(array.getJSONObject(i)));
		return list;
	}

	/** The strings of the array of that name, none when the answer lacks it. */
	public ArrayList<String> getStrings(String name) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}
}
