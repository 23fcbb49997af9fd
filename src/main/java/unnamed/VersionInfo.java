/*
 * Parcelable carrying seven ints, a boolean and a string, written as fields 1 through 8 in
 * declaration order between ParcelWriter's begin and finish header calls; CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VersionInfo extends AbstractSafeParcelable
{
	public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();

	public final int versionCode;
	public final int major;
	public final int minor;
	public final int patch;
	public final int sequence;
	public final int flags;
	public final boolean enabled;
	public final String label;

	public VersionInfo(int versionCode, int major, int minor, int patch, int sequence, int flags, boolean enabled, String label)
	{
		this.versionCode = versionCode;
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.sequence = sequence;
		this.flags = flags;
		this.enabled = enabled;
		this.label = label;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// The returned position goes to finishHeader, so every field write must sit between these
		// two calls.
		int _pos = ParcelWriter.beginHeader(dest, 20293);
		ParcelWriter.writeFieldHeader(dest, 1, 4);
		dest.writeInt(versionCode);
		ParcelWriter.writeFieldHeader(dest, 2, 4);
		dest.writeInt(major);
		ParcelWriter.writeFieldHeader(dest, 3, 4);
		dest.writeInt(minor);
		ParcelWriter.writeFieldHeader(dest, 4, 4);
		dest.writeInt(patch);
		ParcelWriter.writeFieldHeader(dest, 5, 4);
		dest.writeInt(sequence);
		ParcelWriter.writeFieldHeader(dest, 6, 4);
		// this.flags is the stored field, not the flags parameter of writeToParcel.
		dest.writeInt(this.flags);
		ParcelWriter.writeFieldHeader(dest, 7, 4);
		// The boolean is written as an int: 1 for true, 0 for false.
		dest.writeInt((enabled) ? 1 : 0);
		ParcelWriter.writeString(dest, 8, label);
		ParcelWriter.finishHeader(dest, _pos);
	}
}
