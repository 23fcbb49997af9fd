/*
 * Rebuilds a MultiStringValue from a parcel. After reading the header that gives the end position,
 * it reads field headers until that position. It stores strings for field ids 1 through 14, skips
 * any other id, then passes the fourteen strings in id order to the constructor. Fields absent
 * from the parcel stay null, and a repeated id keeps its last value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringFieldsCreator
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int size)
  {
    // The array is typed as MultiStringValue so it can hold the values createFromParcel returns.
    return new MultiStringValue[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    String field1 = null;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    String field9 = null;
    String field10 = null;
    String field11 = null;
    String field12 = null;
    String field13 = null;
    String field14 = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The char cast keeps only the low 16 bits, which the switch treats as the field id; for
      // example, header 0x00080003 selects case 3.
      switch ((char)header)
      {
      // Unknown ids are skipped using their header, so the fields after them are still read from
      // the right position.
      default: 
        ParcelReader.skipField(parcel, header);
        break;
      case 1: 
        field1 = ParcelReader.readString(parcel, header);
        break;
      case 2: 
        field2 = ParcelReader.readString(parcel, header);
        break;
      case 3: 
        field3 = ParcelReader.readString(parcel, header);
        break;
      case 4: 
        field4 = ParcelReader.readString(parcel, header);
        break;
      case 5: 
        field5 = ParcelReader.readString(parcel, header);
        break;
      case 6: 
        field6 = ParcelReader.readString(parcel, header);
        break;
      case 7: 
        field7 = ParcelReader.readString(parcel, header);
        break;
      // These character escapes stand for ids 8 through 14, exactly like the numeric cases above.
      case '\b': 
        field8 = ParcelReader.readString(parcel, header);
        break;
      case '\t': 
        field9 = ParcelReader.readString(parcel, header);
        break;
      case '\n': 
        field10 = ParcelReader.readString(parcel, header);
        break;
      case '\013': 
        field11 = ParcelReader.readString(parcel, header);
        break;
      case '\f': 
        field12 = ParcelReader.readString(parcel, header);
        break;
      case '\r': 
        field13 = ParcelReader.readString(parcel, header);
        break;
      case '\016': 
        field14 = ParcelReader.readString(parcel, header);
      }
    }
    // Runs once the loop has reached the end position read at the start.
    ParcelReader.finishHeader(parcel, end);
    return new MultiStringValue(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14);
  }
}
