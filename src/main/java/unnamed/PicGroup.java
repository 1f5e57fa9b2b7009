/*
 * Holds PicInfo entries in order. PicUploadTask fills it with a single entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The uploaded sizes of one picture; the first is the one an evaluation names. */
public final class PicGroup {
	public List<PicInfo> picInfos = new ArrayList<PicInfo>();
}
