/*
 * An id and a name read from a JsonNode; the object can also be written to a Parcel or serialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A named entry with an id: a district that the shops around can be filtered by, or a region. */
public class AroundCategory implements Parcelable, Serializable {
	public int id;
	public String name = "";

	/**
	 * The empty constructor serves createFromParcel, which fills the fields itself.
	 */
	public AroundCategory() {
	}

	public AroundCategory(JsonNode node) {
		id = node.optInt("ID");
		name = node.optString("Name");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order, id then name, must match the read order in CREATOR.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Creator<AroundCategory> CREATOR = new Creator<AroundCategory>() {
		public AroundCategory createFromParcel(Parcel in) {
			AroundCategory category = new AroundCategory();
			category.id = in.readInt();
			category.name = in.readString();
			return category;
		}

		public AroundCategory[] newArray(int size) {
			return new AroundCategory[size];
		}
	};
}
