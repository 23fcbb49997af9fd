/*
 * Parcelable holding a key, a value and a version, written as a header-framed record with numbered
 * fields. InfoCreator reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new InfoCreator();
    public final String key;
    public final String value;
    public final int version;

    /**
     * The arguments come in the order key, version, value, which differs from the field order.
     */
    public ParcelableInfo(String key, int version, String value) {
        this.key = key;
        this.value = value;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that finishHeader needs to close the record. The fields
        // go in as 1 for key, 2 for value and 3 for version; the version's int header declares 4
        // bytes before the raw int follows.
        int parcel = CallbackFactory.beginHeader(dest, 20293);
        CallbackFactory.writeString(dest, 1, this.key);
        CallbackFactory.writeString(dest, 2, this.value);
        CallbackFactory.writeIntHeader(dest, 3, 4);
        dest.writeInt(this.version);
        CallbackFactory.finishHeader(dest, parcel);
    }
}
