/*
 * Parcelable pair of a version number and a string array; it is written as a framed object and
 * rebuilt through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringArray extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new ParcelableStringArrayCreator();
    public final int version;
    public final String[] values;

    public ParcelableStringArray(int version, String[] values) {
        this.version = version;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        int start = CallbackFactory.beginObject(out, 20293);
        // Field 1 is the version with a 4-byte header size, and field 2 is the string array;
        // finishObject closes the frame that beginObject opened.
        CallbackFactory.writeFieldHeader(out, 1, 4);
        out.writeInt(version);
        CallbackFactory.writeStringArray(out, 2, values);
        CallbackFactory.finishObject(out, start);
    }
}
