/*
 * Parses an item detail answer in one pass: the Item child fills the nested Item, top-level values
 * fill config, url and commentParam, and each Photos and Comments entry becomes a PhotoItem or
 * CommentItem in order. The lists are created with the object, so they are never null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;


/** An item's detail page: the item, its description's address, user photos and comments. */
public final class DetailData {
	public StatusInfo status;
	public Item item;
	public Config config = new Config();
	/** Where the description is loaded from. */
	public String url;
	public ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	/** The query that opens the item's comment list. */
	public String commentParam;

	/** The item: title, price, its pictures and the SKU that buying picks. */
	public static final class Item {
		public String title;
		public String price;
		public List<String> pics = new ArrayList<String>();
		public long skuId;
		public int stock;
	}

	/** Whether the page shows a description. */
	public static final class Config {
		public boolean enabled;
	}

	public DetailData(JsonNode node) throws org.json.JSONException {
		status = new StatusInfo(node.getChild("StatusInfo"));
		// item is always built from the Item child, with no presence check, unlike the optional
		// children in the other parsers.
		JsonNode itemNode = node.getChild("Item");
		item = new Item();
		item.title = itemNode.optString("Title");
		item.price = itemNode.optString("Price");
		// Pics are appended to the list created with the Item.
		item.pics.addAll(itemNode.getStrings("Pics"));
		item.skuId = itemNode.optLong("SkuID");
		item.stock = itemNode.optInt("Stock");
		// config exists from construction; only its flag is set here.
		config.enabled = node.optBoolean("ShowDesc");
		url = node.optString("DescUrl");
		commentParam = node.optString("CommentParam");
		for (JsonNode photo : node.getList("Photos"))
			photos.add(new PhotoItem(photo));
		for (JsonNode comment : node.getList("Comments"))
			comments.add(new CommentItem(comment));
	}
}
