package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable record of fifteen values that Android can pass in a Parcel.
 */
public final class ParcelableRecord extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances read from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ResultParcelCreator();
    public final int version;
    public final String title;
    public final String description;
    public final byte[] payload;
    public final Point[] corners;
    public final int flags;
    public final ParcelableTriple shape;
    public final CodeMessageParcelable style;
    public final ParcelableStringPair border;
    public final FillField fill;
    public final StringPair stroke;
    public final ShadowField shadow;
    public final GlowField glow;
    public final ParcelableDescriptor mask;
    public final EffectField effect;

    /**
     * Stores every argument as given, including the payload and corner arrays, without copying or
     * null checks.
     */
    public ParcelableRecord(int i, String str, String str2, byte[] bArr, Point[] pointArr, int i2,
                            ParcelableTriple parcelableTriple, CodeMessageParcelable codeMessageParcelable, ParcelableStringPair parcelableStringPair, FillField fillField,
                            StringPair strokePair, ShadowField shadowField, GlowField glowField,
                            ParcelableDescriptor maskDescriptor, EffectField effectField) {
        this.version = i;
        this.title = str;
        this.description = str2;
        this.payload = bArr;
        this.corners = pointArr;
        this.flags = i2;
        this.shape = parcelableTriple;
        this.style = codeMessageParcelable;
        this.border = parcelableStringPair;
        this.fill = fillField;
        this.stroke = strokePair;
        this.shadow = shadowField;
        this.glow = glowField;
        this.mask = maskDescriptor;
        this.effect = effectField;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens an object header and keeps the returned position so finishObjectHeader can close
        // it; every field write must sit between the two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Int fields get their header written here, id 1 and size 4 bytes, followed by the raw
        // value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Ids 1 through 15 name each field in the stream; renumbering or reordering them changes
        // the written format.
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.description);
        ParcelWriter.writeByteArray(parcel, 4, this.payload);
        // The flags argument passes through to each nested write, here and for the parcelable
        // fields below.
        ParcelWriter.writeTypedArray(parcel, 5, this.corners, i);
        // Same header-then-raw-int pattern as version, under id 6.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeParcelable(parcel, 7, this.shape, i);
        ParcelWriter.writeParcelable(parcel, 8, this.style, i);
        ParcelWriter.writeParcelable(parcel, 9, this.border, i);
        ParcelWriter.writeParcelable(parcel, 10, this.fill, i);
        ParcelWriter.writeParcelable(parcel, 11, this.stroke, i);
        ParcelWriter.writeParcelable(parcel, 12, this.shadow, i);
        ParcelWriter.writeParcelable(parcel, 13, this.glow, i);
        ParcelWriter.writeParcelable(parcel, 14, this.mask, i);
        ParcelWriter.writeParcelable(parcel, 15, this.effect, i);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
