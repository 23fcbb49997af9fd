package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a VersionInfo written by VersionInfo.writeToParcel: fields 1 to 8 by id, unknown fields
 * skipped.
 */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {

    @Override
    public final VersionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int major = 0;
        int minor = 0;
        int patch = 0;
        int sequence = 0;
        int flags = 0;
        boolean enabled = false;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: major = SafeParcelReader.readInt(parcel, header); break;
                case 3: minor = SafeParcelReader.readInt(parcel, header); break;
                case 4: patch = SafeParcelReader.readInt(parcel, header); break;
                case 5: sequence = SafeParcelReader.readInt(parcel, header); break;
                case 6: flags = SafeParcelReader.readInt(parcel, header); break;
                case 7: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 8: label = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionInfo(versionCode, major, minor, patch, sequence, flags, enabled, label);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
