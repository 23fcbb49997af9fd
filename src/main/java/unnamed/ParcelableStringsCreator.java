/*
 * Parcelable creator that rebuilds a ParcelableTextPayload from a tagged parcel section.
 * readHeader gives the end position of the section. Each field in it starts with an int header,
 * and the low 16 bits of that header pick which of fourteen string slots to fill. createFromParcel
 * reads fields until it reaches the end, skips any field ids it does not know, and copies the
 * strings into the payload. newArray supplies a typed array for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelableTextPayload[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // readHeader returns the parcel position where this object's data ends; the loop stops
        // there.
        int readHeader = ParcelReader.readHeader(parcel);
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        // Every slot starts as null, so a field missing from the parcel stays null in the result.
        String str14 = null;
        int i = 0;
        while (parcel.dataPosition() < readHeader) {
            i = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id. For example, a header of
            // 0x00080005 gives id 5, which fills the fourth field. The full header i is passed on
            // to the reader.
            switch ((char) i) {
                case 2:
                    // Ids 2 through 15 map in order to the fields first through fourteenth. If an
                    // id appears twice, the later value overwrites the earlier one.
                    str = ParcelReader.readString(parcel, i);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, i);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, i);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, i);
                    break;
                case 6:
                    str5 = ParcelReader.readString(parcel, i);
                    break;
                case 7:
                    str6 = ParcelReader.readString(parcel, i);
                    break;
                case 8:
                    str7 = ParcelReader.readString(parcel, i);
                    break;
                case 9:
                    str8 = ParcelReader.readString(parcel, i);
                    break;
                case 10:
                    str9 = ParcelReader.readString(parcel, i);
                    break;
                case 11:
                    str10 = ParcelReader.readString(parcel, i);
                    break;
                case 12:
                    str11 = ParcelReader.readString(parcel, i);
                    break;
                case 13:
                    str12 = ParcelReader.readString(parcel, i);
                    break;
                case 14:
                    str13 = ParcelReader.readString(parcel, i);
                    break;
                case 15:
                    str14 = ParcelReader.readString(parcel, i);
                    break;
                default:
                    // An unknown id has its data skipped, so the next readInt lands on the next
                    // field header.
                    ParcelReader.skipUnknown(parcel, i);
                    break;
            }
        }
        // finishRead takes the section end from readHeader; it runs after the loop, before the
        // payload is built.
        ParcelReader.finishRead(parcel, readHeader);
        ParcelableTextPayload parcelableTextPayload = new ParcelableTextPayload(0);
        parcelableTextPayload.first = str;
        parcelableTextPayload.second = str2;
        parcelableTextPayload.third = str3;
        parcelableTextPayload.fourth = str4;
        parcelableTextPayload.fifth = str5;
        parcelableTextPayload.sixth = str6;
        parcelableTextPayload.seventh = str7;
        parcelableTextPayload.eighth = str8;
        parcelableTextPayload.ninth = str9;
        parcelableTextPayload.tenth = str10;
        parcelableTextPayload.eleventh = str11;
        parcelableTextPayload.twelfth = str12;
        parcelableTextPayload.thirteenth = str13;
        parcelableTextPayload.fourteenth = str14;
        return parcelableTextPayload;
    }
}
