/*
 * Parcelable status record of code, name, value and extra, written as an object of numbered
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelableStatusCreator();

    public final String extra;
    public final int code;
    public final String name;
    public final String value;

    public ParcelableStatus(String name, int code, String value, String extra) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position from beginObject is handed to endObject, so every field write must
        // sit between the two calls.
        int start = CallbackFactory.beginObject(dest, 20293);
        // Field 1 gets an explicit header of size 4 for the int code; fields 2 to 4 are strings,
        // and these numbers define the layout readers expect.
        CallbackFactory.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.code);
        CallbackFactory.writeString(dest, 2, this.name);
        CallbackFactory.writeString(dest, 3, this.value);
        CallbackFactory.writeString(dest, 4, this.extra);
        CallbackFactory.endObject(dest, start);
    }
}
