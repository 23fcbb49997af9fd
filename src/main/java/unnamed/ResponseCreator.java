package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link ConnectionPayload} from a parcel of numbered fields.
 */
public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle extras = null;
        NamedVersion[] versions = null;
        ParcelableConfig config = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == '\u0001') {
                extras = ParcelReader.readBundle(parcel, header);
            } else if (c == '\u0002') {
                versions = ParcelReader.readTypedArray(parcel, header, NamedVersion.CREATOR);
            } else if (c == '\u0003') {
                value = ParcelReader.readInt(parcel, header);
            } else if (c != '\u0004') {
                ParcelReader.skipField(parcel, header);
            } else {
                config =  ParcelReader.readParcelable(parcel, header, ParcelableConfig.CREATOR);

            }
        }
        ParcelReader.checkEnd(parcel, end);
        ConnectionPayload payload = new ConnectionPayload(0);
        payload.extras = extras;
        payload.versions = versions;
        payload.value = value;
        payload.config = config;
        return payload;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionPayload[i];
    }
}
