/*
 * Rebuilds EntryListData from a parcel of tagged fields. It reads the end offset from the header,
 * dispatches on each field id until that offset, and passes the collected values to the
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class EntryListDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList list = null;
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            // Id 1 is the list, 2 the number and 4 the text. Any other id, 3 included, is skipped,
            // and absent fields stay null or 0.
            if (fieldId == 1) {
                list = ParcelReader.readTypedList(parcel, header, ListEntry.CREATOR);
            } else if (fieldId == 2) {
                number = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipField(parcel, header);
            } else {
                text = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EntryListData(list, number, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new EntryListData[size];
    }
}
