/*
 * Parcelable holding two optional strings, written as field ids 2 and 3 inside one framed block;
 * CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStringPair2> CREATOR = new ParcelableStringPair2Creator();
    public String primary;
    public String secondary;

    public ParcelableStringPair2() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must reach endHeader after both strings are written, so the
        // calls must stay in this order.
        int valuesStart = CallbackFactory.beginHeader(parcel, 20293);
        CallbackFactory.writeString(parcel, 2, primary);
        CallbackFactory.writeString(parcel, 3, secondary);
        CallbackFactory.endHeader(parcel, valuesStart);
    }

    /**
     * The int argument is ignored; both strings start null.
     */
    public ParcelableStringPair2(int i) {
    }
}
