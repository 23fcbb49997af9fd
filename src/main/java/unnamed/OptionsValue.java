/*
 * Parcelable value holding five settings that writes itself as a headed block of numbered fields.
 * Each field is a four-byte int, with the two booleans stored as 1 or 0. CREATOR is the Parcelable
 * hook used to rebuild instances, so its reading must agree with the ids and order written here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsValue extends ParcelableBase {
    public static final Parcelable.Creator<OptionsValue> CREATOR = new OptionsCreator();
    public final int type;
    public final boolean sticky;
    public final boolean locked;
    public final int width;
    public final int height;

    public OptionsValue(final int type, final boolean sticky,
                        final boolean locked, final int width, final int height) {
        this.type = type;
        this.sticky = sticky;
        this.locked = locked;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        // Each field is written after a header holding its id and its size in bytes
        int h = Helpers.beginHeader(dest, 20293);
        // Field ids run 1 to 5 in declaration order; changing an id or size breaks reading of
        // parcels written earlier.
        Helpers.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.type);
        Helpers.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.sticky ? 1 : 0);
        Helpers.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.locked ? 1 : 0);
        Helpers.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.width);
        Helpers.writeFieldHeader(dest, 5, 4);
        dest.writeInt(this.height);
        Helpers.writeFooter(dest, h);
    }
}
