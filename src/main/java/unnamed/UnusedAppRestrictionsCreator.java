package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnusedAppRestrictionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                code = ParcelReader.readInt(parcel, header);
            } else if (fieldId != '\u0003') {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                enabled = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        StatusParcel untilPrimitivesCompletedStub = new StatusParcel();
        untilPrimitivesCompletedStub.code = code;
        untilPrimitivesCompletedStub.enabled = enabled;
        return untilPrimitivesCompletedStub;
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusParcel[i];
    }
}
