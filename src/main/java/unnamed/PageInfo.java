/*
 * Holds the current page and the page count, both read as ints from the node.
 */
package unnamed;

import java.io.Serializable;

/**
 * The "PageInfo" part of a paged answer.
 */
public class PageInfo implements Serializable {
	public int currentPage;
	public int pageCount;

	public PageInfo(JsonNode node) {
		currentPage = node.optInt("CurrentPage");
		pageCount = node.optInt("PageCount");
	}
}
