/*
 * Parcelable.Creator that rebuilds a TextRecord from a parcel of tagged string fields. readHeader
 * yields the end position, and the loop reads one field header at a time, storing fields 1 to 14
 * in matching variables. ensureAtEnd then checks the final position against that end. Any field
 * not present stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextRecordCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int n = ParcelReader.readHeader(parcel);
        String s = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        String s6 = null;
        String s7 = null;
        String s8 = null;
        String s9 = null;
        String s10 = null;
        String s11 = null;
        String s12 = null;
        String s13 = null;
        String s14 = null;
        while (parcel.dataPosition() < n)
        {
            int k = parcel.readInt();
            // The char cast keeps only the low 16 bits of k as the field number, while the full k
            // is still passed to the readers.
            switch ((char)k)
            {
                // Unknown field numbers are skipped instead of failing, so records with extra
                // fields still decode.
                default:
                    ParcelReader.skipField(parcel, k);
                break;
                case 1:
                    s = ParcelReader.readString(parcel, k);
                break;
                case 2:
                    s2 = ParcelReader.readString(parcel, k);
                break;
                case 3:
                    s3 = ParcelReader.readString(parcel, k);
                break;
                case 4:
                    s4 = ParcelReader.readString(parcel, k);
                break;
                case 5:
                    s5 = ParcelReader.readString(parcel, k);
                break;
                case 6:
                    s6 = ParcelReader.readString(parcel, k);
                break;
                case 7:
                    s7 = ParcelReader.readString(parcel, k);
                break;
                case 8:
                    s8 = ParcelReader.readString(parcel, k);
                break;
                case 9:
                    s9 = ParcelReader.readString(parcel, k);
                break;
                case 10:
                    s10 = ParcelReader.readString(parcel, k);
                break;
                case 11:
                    s11 = ParcelReader.readString(parcel, k);
                break;
                case 12:
                    s12 = ParcelReader.readString(parcel, k);
                break;
                case 13:
                    s13 = ParcelReader.readString(parcel, k);
                break;
                case 14:
                    s14 = ParcelReader.readString(parcel, k);
                break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        // Argument order follows field numbers: s is field 1 and s14 is field 14.
        return new TextRecord(s, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14);
    }

    @Override
    public final Object[] newArray(int n)
    {
        // Creates the array Parcelable needs for bulk reads; every slot starts null.
        return new TextRecord[n];
    }
}
