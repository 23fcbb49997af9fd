/*
 * Rebuilds a CodeMessageParcelable from a header-delimited parcel of tagged fields. Field 1 is the
 * int code and field 2 the string message. Other fields are skipped, and a field missing from the
 * parcel leaves its default: code 0, message null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardTicketCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int code = 0;
      int validate = ParcelReader.readHeader(in);
      String message = null;
      while (in.dataPosition() < validate) {
         int readHeader = in.readInt();
         // The char cast keeps the low 16 bits of the header as the field id, while the full
         // header value is passed on to the ParcelReader calls.
         switch ((char) readHeader) {
             case 1:
                  code = ParcelReader.readInt(in, readHeader);
                 break;
             case 2:
                  message = ParcelReader.readString(in, readHeader);
                 break;
             default:
                  ParcelReader.skipUnknownField(in, readHeader);
                 break;
         }
      }
      ParcelReader.finishHeader(in, validate);
      return new CodeMessageParcelable(code, message);
   }
   @Override
   public final Object[] newArray(int size) {
      return new CodeMessageParcelable[size];
   }
}
