/*
 * Carries the title of shared content; it defaults to an empty string.
 */
package unnamed;

/** What the reader shares of its content. */
public class ShareInfo {
	public String title = "";
}
