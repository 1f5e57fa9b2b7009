/*
 * A picked photo that can be written to and read from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo: type 1 a file on the device at path, 100 one the server already has. */
public class AlbumPhoto implements Parcelable {
	public int type;
	public String path;

	public AlbumPhoto(int type, String path) {
		this.type = type;
		this.path = path;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Type is written before path, and createFromParcel reads them in that same order;
		// changing one order without the other swaps the values.
		out.writeInt(type);
		out.writeString(path);
	}

	public static final Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>() {
		public AlbumPhoto createFromParcel(Parcel in) {
			return new AlbumPhoto(in.readInt(), in.readString());
		}

		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
