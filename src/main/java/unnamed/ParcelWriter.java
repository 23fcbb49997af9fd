package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes safe-parcel fields: each field has a header with its id and size; a block of variable
 * size (an object or a string, parcelable, array) gets a header whose size is filled in when the
 * block is finished. A null value is not written, so the reader leaves its default.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /**
     * Starts a block of variable size with the given id (20293 for the object itself) and returns
     * the position after its header, which finishHeader takes.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    public static int beginObject(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /**
     * Writes the size of the block that started at start into its header.
     */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    /**
     * Header of a field of known size: id and size in one int, or the id and then the size when
     * the size does not fit in 16 bits.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    /**
     * The array length, then each item: 0 for null, else the item's size and the item.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(values.length);
        for (T value : values) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(0);
                int itemStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishHeader(parcel, start);
    }
}
