/*
 * Immutable holder of eight settings values that writes itself to a Parcel as one block of
 * numbered fields, with ids 1 to 8 in declaration order; CREATOR provides the reverse direction
 * through ParcelableSettingsCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableSettingsCreator();
    public final int kind;
    public final int size;
    public final int count;
    public final int offset;
    public final int limit;
    public final int version;
    public final boolean enabled;
    public final String label;

    public ParcelableSettings(int kind, int size, int count, int offset, int limit, int version, boolean enabled, String label) {
        this.kind = kind;
        this.size = size;
        this.count = count;
        this.offset = offset;
        this.limit = limit;
        this.version = version;
        this.enabled = enabled;
        this.label = label;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that finishObject needs to close the block, so
        // these two calls must bracket every field write.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each int field gets a header with its id and a size of 4, followed by the value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.size);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.offset);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.limit);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 7, 4);
        // The boolean is stored as an int, 1 for true and 0 for false, so it comes back as an int
        // under id 7.
        parcel.writeInt(this.enabled ? 1 : 0);
        // The label is the only variable-length field; writeString gives it id 8 and its own
        // header.
        ParcelWriter.writeString(parcel, 8, this.label);
        ParcelWriter.finishObject(parcel, start);
    }
}
