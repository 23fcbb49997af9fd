package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        int scopeVersion = 0;
        String scopeUri = null;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    scopeVersion = ParcelReader.readIntField(parcel, readInt);
                    break;
                case '\u0002':
                    scopeUri = ParcelReader.readStringField(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        Scope scope = new Scope(scopeVersion, scopeUri);
        return scope;
    }

    @Override
    public Object[] newArray(int size) {

        return new Scope[size];
    }
}
