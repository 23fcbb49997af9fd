/*
 * Rebuilds a TextRecord from a Parcel laid out as numbered fields in one object header. Ids 2 to 6
 * are strings copied to name, value, label, detail and note, and ids 7 and 8 are ParcelRecords for
 * startRecord and endRecord. Unknown ids are skipped and absent ones stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextRecordCreator2 implements Parcelable.Creator {

  @Override
  public Object[] newArray(int i) {
    return new TextRecord[i];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    int i = ParcelReader.validateObjectHeader(parcel);
    String str = null;
    String str2 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;
    ParcelRecord parcelRecord = null;
    ParcelRecord parcelRecord2 = null;
    while (parcel.dataPosition() < i) {
      int readInt = parcel.readInt();
      // The char cast keeps the low 16 bits of the header int as the id, so '\b' is id 8.
      switch ((char) readInt) {
        case 2: str = ParcelReader.createString(parcel, readInt); break;
        case 3: str2 = ParcelReader.createString(parcel, readInt); break;
        case 4: str3 = ParcelReader.createString(parcel, readInt); break;
        case 5: str4 = ParcelReader.createString(parcel, readInt); break;
        case 6: str5 = ParcelReader.createString(parcel, readInt); break;
        case 7: parcelRecord = ParcelReader.createParcelable(parcel, readInt, ParcelRecord.CREATOR); break;
        case '\b': parcelRecord2 = ParcelReader.createParcelable(parcel, readInt, ParcelRecord.CREATOR); break;
        default: ParcelReader.skipUnknownField(parcel, readInt); break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, i);
    // The record is built with argument 0 and then filled field by field from the values read
    // above.
    TextRecord textRecord = new TextRecord(0);
    textRecord.name = str;
    textRecord.value = str2;
    textRecord.label = str3;
    textRecord.detail = str4;
    textRecord.note = str5;
    textRecord.startRecord = parcelRecord;
    textRecord.endRecord = parcelRecord2;
    return textRecord;
  }
}
