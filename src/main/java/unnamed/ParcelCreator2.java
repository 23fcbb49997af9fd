/*
 * Rebuilds a BinderCommand from a parcel laid out as a header followed by tagged fields. It reads
 * the end offset from the header, then reads fields by id until that offset, skipping unknown ids,
 * and checks the end before building the command. Absent fields keep their zero, false or null
 * defaults.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int fieldPosition;
    PayloadInfo factory = null;
    int commandValue = 0;
    boolean fromClient = false;
    boolean isStateful = false;
    IBinder callback = null;
    int dataEnd = ParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < dataEnd) {
      int currentField = parcel.readInt();
      // Casting to char keeps the low 16 bits of the field header as the id, while the full value
      // is still passed to ParcelReader.
      switch ((char) currentField) {
        case 1:
          commandValue = ParcelReader.readInt(parcel, currentField);
          break;
        case 2:
          int charDataSize = ParcelReader.readSize(parcel, currentField);
          fieldPosition = parcel.dataPosition();
          // A zero size means no binder was written. Otherwise the position is moved to the
          // field's end after the read.
          if (charDataSize != 0) {
            callback = parcel.readStrongBinder();
            parcel.setDataPosition(fieldPosition + charDataSize);
            break;
          } else {
            callback = null;
            break;
          }
        case 3:
          factory = ParcelReader.readParcelable(parcel, currentField, PayloadInfo.CREATOR);
          break;
        case 4:
          fromClient = ParcelReader.readBoolean(parcel, currentField);
          break;
        case 5:
          isStateful = ParcelReader.readBoolean(parcel, currentField);
          break;
        default:
          ParcelReader.skipField(parcel, currentField);
          break;
      }
    }
    ParcelReader.checkEnd(parcel, dataEnd);
    return new BinderCommand(commandValue, callback, factory, fromClient, isStateful);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BinderCommand[size];
  }
}
