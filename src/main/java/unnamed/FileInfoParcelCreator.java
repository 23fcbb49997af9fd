/*
 * Rebuilds FileInfo objects from a parcel laid out as numbered fields between a header and an end
 * position. It keeps a version code and a string and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FileInfoParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        String trashString = null;
        int versionCode = 0;

        final int endPosition = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < endPosition) {
            final int position = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header as the field number: 2 is
            // the version code, 3 is the string, and any other number is skipped.
            switch ((char) position) {
                case 2:
                    versionCode = ParcelReader.readInt(parcel, position);
                    break;
                case 3:
                    trashString = ParcelReader.readString(parcel, position);
                    break;
                default:
                    ParcelReader.skipField(parcel, position);
                    break;
            }
        }

        // Checks that reading stopped exactly at the end position before the object is built;
        // absent fields stay 0 and null.
        ParcelReader.ensureAtEnd(parcel, endPosition);
        var info = new FileInfo(0);
        info.versionCode = versionCode;
        info.value = trashString;
        return info;
    }

    @Override
    public final Object[] newArray(final int size) {
        return new FileInfo[size];
    }
}
