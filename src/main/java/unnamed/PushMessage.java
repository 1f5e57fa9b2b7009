/*
 * A plain holder with no parsing of its own. Its fields are filled by the code that builds it.
 */
package unnamed;

/**
 * A pushed message: its ids, its text and the content it opens.
 */
public class PushMessage {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
