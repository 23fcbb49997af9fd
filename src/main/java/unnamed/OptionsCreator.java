package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        int imagePlacement = 0;
        boolean showImage = false;
        boolean listText = false;
        int columns = 0;
        int count = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    imagePlacement = ParcelReader.readIntField(parcel, readInt);
                    break;
                case '\u0002':
                    showImage = ParcelReader.readBooleanField(parcel, readInt);
                    break;
                case '\u0003':
                    listText = ParcelReader.readBooleanField(parcel, readInt);
                    break;
                case '\u0004':
                    columns = ParcelReader.readIntField(parcel, readInt);
                    break;
                case '\u0005':
                    count = ParcelReader.readIntField(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OptionsValue(imagePlacement, showImage, listText, columns, count);
    }

    @Override
    public Object[] newArray(int size) {

        return new OptionsValue[size];
    }
}
