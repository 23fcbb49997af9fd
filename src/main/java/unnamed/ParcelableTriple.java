/*
 * Parcelable holding one int and three strings, each written under a numbered field id between an
 * opening and a closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Набор значений (int, String, String, String).
 */
public final class ParcelableTriple extends ParcelableBase {

	public static final Parcelable.Creator<ParcelableTriple> CREATOR = new ParcelCreator();
	public final int code;
	public final String first;
	public final String second;
	public final String third;

	/**
	 * Parameter order differs from field order: first comes before code.
	 */
	public ParcelableTriple(String first, int code, String second, String third) {
		this.code = code;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The value O returns is handed to Q after the last field, so all field writes sit between
		// those two calls.
		int headerPosition = CallbackFactory.O(dest, 20293);
		// Ids 1 to 4 go to code, first, second and third, in that order.
		CallbackFactory.R(dest, 1, 4);
		dest.writeInt(this.code);
		CallbackFactory.I(dest, 2, this.first);
		CallbackFactory.I(dest, 3, this.second);
		CallbackFactory.I(dest, 4, this.third);
		CallbackFactory.Q(dest, headerPosition);
	}
}
