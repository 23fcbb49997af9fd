/*
 * Rebuilds a ParcelData from a parcel made of tagged fields: ids 1 to 7 each fill one string slot,
 * and readers skip any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SevenStringParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String seventhRead;
		String sixthRead;
		String fifthRead;
		String fourthRead;
		String thirdRead;
		String secondRead;
		String firstRead;
		// The header value serves as the end position of this object's data, and the loop reads
		// fields until the parcel position reaches it.
		int header = ParcelReader.readHeader(parcel);
		// Slots missing from the parcel stay null, and a repeated id overwrites the earlier value.
		String first = null;
		String second = null;
		String third = null;
		String fourth = null;
		String fifth = null;
		String sixth = null;
		String seventh = null;
		while (parcel.dataPosition() < header) {
			int readInt = parcel.readInt();
			// The char cast keeps only the low 16 bits of readInt to choose the case, while the
			// full value goes to the reader calls.
			switch ((char) readInt) {
				case 1:
					firstRead = ParcelReader.readString(parcel, readInt);
					first = firstRead;
					break;
				case 2:
					secondRead = ParcelReader.readString(parcel, readInt);
					second = secondRead;
					break;
				case 3:
					thirdRead = ParcelReader.readString(parcel, readInt);
					third = thirdRead;
					break;
				case 4:
					fourthRead = ParcelReader.readString(parcel, readInt);
					fourth = fourthRead;
					break;
				case 5:
					fifthRead = ParcelReader.readString(parcel, readInt);
					fifth = fifthRead;
					break;
				case 6:
					sixthRead = ParcelReader.readString(parcel, readInt);
					sixth = sixthRead;
					break;
				case 7:
					seventhRead = ParcelReader.readString(parcel, readInt);
					seventh = seventhRead;
					break;
				default:
					ParcelReader.skipUnknown(parcel, readInt);
					break;
			}
		}
		ParcelReader.finishReading(parcel, header);
		return new ParcelData(first, second, third, fourth, fifth, sixth, seventh);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ParcelData[size];
	}
}
