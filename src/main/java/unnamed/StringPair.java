/*
 * Immutable pair of strings that writes itself into a Parcel as one block with a header, the first
 * string as field 1 and the second as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends AbstractSafeParcelable {
    /**
     * Creator used to rebuild instances when the parcel is read.
     */
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header must be opened before the fields and closed after them with the position
        // returned here.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
