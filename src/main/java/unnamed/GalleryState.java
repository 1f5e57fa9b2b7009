/*
 * Holds an album's image paths and a parallel list of chosen flags; checked at index i belongs to
 * the path at index i, so both lists must change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The pictures of an album on this device and which of them are chosen. */
public final class GalleryState {
	public List<String> paths = new ArrayList<String>();
	public List<Boolean> checked = new ArrayList<Boolean>();
}
