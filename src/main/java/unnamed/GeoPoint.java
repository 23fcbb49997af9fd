/*
 * A parcelable latitude/longitude pair. writeToParcel stores both doubles as numbered fields
 * inside an object header written by ParcelWriter, and CREATOR is the creator registered for
 * reading them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelCreator4();
    public double latitude;
    public double longitude;

    public GeoPoint() {
        super();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is later passed to finishObjectHeader, so the header can be
        // completed once the field data is written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 2 is latitude and field 3 is longitude; each header declares 8 bytes, the size of
        // a double.
        ParcelWriter.writeHeader(parcel, 2, 8);
        double value = this.latitude;
        parcel.writeDouble(value);
        ParcelWriter.writeHeader(parcel, 3, 8);
        value = this.longitude;
        parcel.writeDouble(value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public GeoPoint(int i) {
        super();
    }
}
