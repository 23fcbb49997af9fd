/*
 * Rebuilds a ParcelableStringArray from a parcel by reading tagged fields up to the end position
 * taken from the header. Field 1 is an int, field 2 is a string array and other fields are
 * skipped. Fields that are absent stay 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableArrayCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String[] strArr;
        int q = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String[] strArr2 = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the field header as the field number.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    strArr = ParcelReader.createStringArray(parcel, readInt);
                    strArr2 = strArr;
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, q);
        return new ParcelableStringArray(i, strArr2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableStringArray[i];
    }
}
