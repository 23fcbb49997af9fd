/*
 * Parcelable holding two doubles, written as numbered fields 1 and 2 inside an object header so
 * that CREATOR, a DoublePairParcelCreator, can read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePairParcel extends ParcelableBase {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR;

    public final double first;
    public final double second;

    static {
        CREATOR = new DoublePairParcelCreator();
    }

    public DoublePairParcel(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the object,
        // so every field is written between the two calls.
        int l = CallbackFactory.beginObjectHeader(parcel, 20293);
        double value = this.first;
        // Each double is preceded by a header carrying its field id and a size of 8, the byte
        // width of one double.
        CallbackFactory.writeHeader(parcel, 1, 8);
        parcel.writeDouble(value);
        value = this.second;
        CallbackFactory.writeHeader(parcel, 2, 8);
        parcel.writeDouble(value);
        CallbackFactory.finishObjectHeader(parcel, l);
    }
}
