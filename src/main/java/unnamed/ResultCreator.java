/*
 * Parcelable creator that reads a header-framed record into a ResultInfo. Field 1 becomes the int
 * code, field 2 becomes a StatusInfo, and unknown fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        StatusInfo status = null;
        int code = 0;
        // Reads field headers until the position reaches the end taken from the header. The cast
        // to char keeps the low 16 bits as the field number. A field that never appears leaves
        // code at 0 and status null.
        while (parcel.dataPosition() < end) {
            int fieldCode = parcel.readInt();
            switch ((char) fieldCode) {
                case 1:
                    code = ParcelReader.readIntField(parcel, fieldCode);
                    break;
                case 2:
                    status = ParcelReader.readParcelable(parcel, fieldCode, StatusInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldCode);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ResultInfo(code, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultInfo[size];
    }
}
