/*
 * Holds two strings and writes them into a Parcel as fields 1 and 2 inside a header block.
 * CREATOR, a PairCreator, serves as the Parcelable.Creator that builds instances on the reading
 * side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends ParcelableBase {
    public final String first;
    public final String second;

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new PairCreator();

    public ParcelableStringPair(String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position, and finishHeader needs it to close the block
        // after both fields are written.
        int startPosition = CallbackFactory.beginHeader(dest, 20293);
        CallbackFactory.writeString(dest, 1, this.first);
        CallbackFactory.writeString(dest, 2, this.second);
        CallbackFactory.finishHeader(dest, startPosition);
    }
}
