package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedStringsCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel p) {
        int end = ParcelReader.validateHeader(p);
        int index = 0;
        String[] strings = null;
        while (p.dataPosition() < end) {
            int header = p.readInt();
            // the field id sits in the low 16 bits of the header
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(p, header);
                    continue;
                }
                strings = ParcelReader.readStringArray(p, header);
                continue;
            }
            index = ParcelReader.readInt(p, header);
        }
        ParcelReader.ensureAtEnd(p, end);
        return new IndexedStrings(index, strings);
    }

    public final Object[] newArray(int i) {
        return new IndexedStrings[i];
    }
}
