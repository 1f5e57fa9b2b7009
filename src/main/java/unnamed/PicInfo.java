/*
 * Holds only the id the server returned for an upload.
 */
package unnamed;

/** An uploaded picture, by the server's id. */
public final class PicInfo {
	public long picId;
}
