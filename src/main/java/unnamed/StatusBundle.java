/*
 * Parcelable carrying a version code, a status code and an extras Bundle, written as numbered
 * fields 1 to 3 inside an object header. CREATOR is a StatusBundleCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusBundle extends ParcelableBase {
    public static final Parcelable.Creator<StatusBundle> CREATOR;

    public final int versionCode;
    public final int statusCode;
    public final Bundle extras;

    static {
        CREATOR = new StatusBundleCreator();
    }

    public StatusBundle(int versionCode, int statusCode, Bundle bundle) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int l = CallbackFactory.beginObjectHeader(parcel, 20293);
        int versionCode = this.versionCode;

        // Each int gets a header with its field id and a size of 4, its byte width. Ids 1, 2 and 3
        // identify the fields to a reader, so they must stay stable.
        CallbackFactory.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        int statusCode = this.statusCode;

        CallbackFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(statusCode);
        Bundle bundle = this.extras;

        // The Bundle is written through writeBundle under id 3 instead of a fixed-size header,
        // since its length varies.
        CallbackFactory.writeBundle(parcel, 3, bundle);
        CallbackFactory.finishObjectHeader(parcel, l);
    }
}
