package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = ParcelReader.readHeaderEnd(parcel);
        int versionValue = 0;
        String collectionId = null;
        String sessionId = null;
        String actionId = null;
        while (parcel.dataPosition() < endPos) {
            int fieldHeader = parcel.readInt();
            char fieldId = (char) fieldHeader;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            ParcelReader.skipField(parcel, fieldHeader);
                        } else {
                            actionId = ParcelReader.readString(parcel, fieldHeader);
                        }
                    } else {
                        sessionId = ParcelReader.readString(parcel, fieldHeader);
                    }
                } else {
                    collectionId = ParcelReader.readString(parcel, fieldHeader);
                }
            } else {
                versionValue = ParcelReader.readInt(parcel, fieldHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, endPos);
        return new ParcelableTriple(collectionId, versionValue, sessionId, actionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTriple[size];
    }
}
