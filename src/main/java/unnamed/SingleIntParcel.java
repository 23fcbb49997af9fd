/*
 * Parcelable wrapping one int, written as field 1 between ParcelWriter's header calls; CREATOR
 * rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleIntParcel extends SafeParcelBase
{
	public static final Parcelable.Creator<SingleIntParcel> CREATOR = new SingleIntCreator();


	public final int value;

	public SingleIntParcel(int value)
	{
		this.value = value;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags)
	{
		int _pos = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeFieldHeader(out, 1, 4);
		out.writeInt(value);
		// Closes the header at the position beginHeader returned.
		ParcelWriter.finishHeader(out, _pos);
	}
}
