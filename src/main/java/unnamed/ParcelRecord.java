/*
 * A Parcelable record of six ints, a flag and a label, written as a headered block of numbered
 * fields 2 through 9; CREATOR supplies the reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends ParcelableBase {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public boolean enabled;
    public String label;

    /**
     * Deserialization goes through ParcelRecordCreator, which must read the field IDs written
     * below.
     */
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelRecordCreator();

    public ParcelRecord() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that endHeader needs to close the block, so the two
        // calls must stay paired around every field.
        int headerPos = CallbackFactory.beginHeader(parcel, 20293);
        // Each int is preceded by a field header with its ID and the value 4.
        CallbackFactory.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(firstValue);
        CallbackFactory.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(secondValue);
        CallbackFactory.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(thirdValue);
        CallbackFactory.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(fourthValue);
        CallbackFactory.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(fifthValue);
        CallbackFactory.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(sixthValue);
        CallbackFactory.writeFieldHeader(parcel, 8, 4);
        // The flag is stored as an int, 1 for true and 0 for false, under field 8.
        parcel.writeInt(enabled ? 1 : 0);
        CallbackFactory.writeStringField(parcel, 9, label);
        CallbackFactory.endHeader(parcel, headerPos);
    }

    /**
     * The int argument is ignored; all fields keep their defaults.
     */
    public ParcelRecord(int i) {
    }
}
