/*
 * Reads and writes a Parcel as a sequence of tagged fields, each made of an int length, an int id
 * and a payload, where the length also covers the 8-byte header. Writers call setOutputField
 * before each field and closeField after the last one. Readers call readField for ids in ascending
 * order, then read the payload with the typed read methods. createSubParcel gives a nested stream
 * over the same Parcel that shares the getter, setter and class maps.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelStream extends ParcelSupport {

    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    /**
     * Maps each field id to the data position where that field's header starts, so closeField can
     * go back and fill in its length.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final String indent;
    /**
     * Start of the next unread field header while reading.
     */
    public int currentOffset;
    public int currentField = -1;
    public int currentFieldId = -1;

    public ParcelStream(Parcel in) {
        this(in, in.dataPosition(), in.dataSize(), "",
                new ClassMap<String, Method>(),
                new ClassMap<String, Method>(),
                new ClassMap<String, Class>());
    }

    public ParcelStream(
            Parcel parcel,
            int startOffset,
            int endOffset,
            String indent,
            ClassMap<String, Method> getters,
            ClassMap<String, Method> setters,
            ClassMap<String, Class> classes
    ) {
        super(getters, setters, classes);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.currentOffset = startOffset;
        this.indent = indent;
    }

    @Override
    public ParcelStream createSubParcel() {
        // The nested stream starts at the current position. Once a field has been read, it ends
        // where that field ends; if no field has been read, it keeps this stream's end.
        return new ParcelStream(
                parcel,
                parcel.dataPosition(),
                currentOffset == startOffset ? endOffset : currentOffset,
                indent + "  ",
                getters, setters, classes);
    }

    /**
     * Example: a field opened at position 100 with 12 payload bytes ends at 120, so 20 is written
     * over the 0 placeholder at 100 and the position returns to 120. The final field keeps its
     * placeholder until this method is called explicitly.
     */
    public void closeField() {
        if (currentField >= 0) {
            final int startFieldOffset = offsets.get(currentField);
            final int lastOffset = parcel.dataPosition();
            parcel.setDataPosition(startFieldOffset);
            parcel.writeInt(lastOffset - startFieldOffset);
            parcel.setDataPosition(lastOffset);
        }
    }

    @Override
    public boolean readField(int id) {
        // Each pass reads one header and leaves the data position just after it, at that field's
        // payload, which is where a match is then read from.
        while (currentOffset < endOffset) {
            if (currentFieldId == id) {
                return true;
            }
            // List is sorted in the ascending order, so no need to search further
            if (currentFieldId > id) {
                // The position stays put, so a later call for a larger id can still find its
                // field; an id already passed can't be found again.
                return false;
            }
            parcel.setDataPosition(currentOffset);
            final int length = parcel.readInt();
            currentFieldId = parcel.readInt();
            currentOffset += length;
        }
        // After the end is reached, the last header read still counts, so the final field can
        // match.
        return currentFieldId == id;
    }

    @Override
    public void setOutputField(int id) {
        closeField();
        currentField = id;
        offsets.put(id, parcel.dataPosition());
        // Placeholder length, overwritten by closeField.
        writeInt(0);
        writeInt(id);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        // A length of -1, as written by writeByteArray, stands for a null array.
        if (length < 0) {
            return null;
        } else {
            final byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            // Parcel.writeByteArray writes its own length before the data, so the length appears
            // twice. readByteArray consumes the outer copy, and Parcel.readByteArray checks the
            // inner one against the array size.
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader loader = ParcelStream.class.getClassLoader();
        return parcel.readParcelable(loader);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }
}
