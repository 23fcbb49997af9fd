/*
 * Parcelable creator that rebuilds a PendingIntentPayload from a field-tagged parcel. The object
 * header gives the end position, each field header picks one of three fields, and fields with
 * other ids are skipped.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator3 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    ArrayList arrayList = null;
    PendingIntent pendingIntent = null;
    String str = "";
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits as the field id. For example, a header of 0x00200003
      // selects field 3.
      switch ((char) header) {
        case 1:
          {
            int size = ParcelReader.readSize(parcel, header);
            int dataPosition = parcel.dataPosition();
            // A zero-length field leaves the list null. Otherwise the list is read and the
            // position jumps to the field's recorded end.
            if (size == 0) {
              arrayList = null;
              break;
            } else {
              arrayList = parcel.createStringArrayList();
              parcel.setDataPosition(dataPosition + size);
              break;
            }
          }
        case 2:
          {
            pendingIntent =
                (PendingIntent)
                    ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            break;
          }
        case 3:
          str = ParcelReader.createString(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at end. Fields absent from the parcel keep their
    // starting values.
    ParcelReader.ensureAtEnd(parcel, end);
    return new PendingIntentPayload(arrayList, pendingIntent, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new PendingIntentPayload[i];
  }
}
