/*
 * Parcelable container of string lists, typed items and entries, a count and a title.
 * writeToParcel and CREATOR must handle the fields in the same order (strings, tags, items, count,
 * title, names, entries, details), because a Parcel is read back in sequence. Adding or reordering
 * a field needs matching changes in both places.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class ParcelableResultBundle implements Parcelable {

	public ArrayList<String> strings;
	public ArrayList<String> tags;
	public ParcelableItem[] items;
	public int count;
	/**
	 * These defaults apply only to a new bundle; createFromParcel replaces them with whatever was
	 * written, including null.
	 */
	public String title = null;
	public ArrayList<String> names = new ArrayList<>();
	public ArrayList<ParcelableEntry> entries = new ArrayList<>();
	public ArrayList<StateManager.ParcelableDetail> details;

	public ParcelableResultBundle() {}

	@Override
	public int describeContents() {

		// Returns 0 because no file descriptors are flagged.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(strings);
		dest.writeStringList(tags);
		// Null arrays and lists are written as a marker that the matching create methods turn back
		// into null.
		dest.writeTypedArray(items, flags);
		dest.writeInt(count);
		dest.writeString(title);
		dest.writeStringList(names);
		dest.writeTypedList(entries);
		dest.writeTypedList(details);
	}

	public static final Creator<ParcelableResultBundle> CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			ParcelableResultBundle record = new ParcelableResultBundle();
			record.strings = source.createStringArrayList();
			record.tags = source.createStringArrayList();
			record.items = source.createTypedArray(ParcelableItem.CREATOR);
			record.count = source.readInt();
			record.title = source.readString();
			record.names = source.createStringArrayList();
			record.entries = source.createTypedArrayList(ParcelableEntry.CREATOR);
			record.details = source.createTypedArrayList(StateManager.ParcelableDetail.CREATOR);
			return record;
		}

		@Override
		public Object[] newArray(int size) {
			return new ParcelableResultBundle[size];
		}
	};
}
