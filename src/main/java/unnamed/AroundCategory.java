package unnamed;

import java.io.Serializable;

/**
 * A district (category) that the shops around can be filtered by.
 */
public class AroundCategory implements Serializable {
	public int id;
	public String name = "";

	public AroundCategory(JsonNode node) {
		id = node.optInt("ID");
		name = node.optString("Name");
	}
}
