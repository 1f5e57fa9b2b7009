package unnamed;

/** A photo that a user took of the item. */
public final class PhotoItem {
	public String picUrl;
	public long userId;

	public PhotoItem(JsonNode node) {
		picUrl = node.optString("PicUrl");
		userId = node.optLong("UserID");
	}
}
