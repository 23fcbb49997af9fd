/*
 * Rebuilds an IntentParcelable from a SafeParcel stream by walking field headers up to the end
 * that the object header gives, then checking that the stream stopped exactly there.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an IntentParcelable back in the layout its writeToParcel uses: the Intent as field 1.
 */
public final class IntentWrapperCreator implements Parcelable.Creator<IntentParcelable> {

  @Override
  public final IntentParcelable createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) == 1) {
        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
      } else {
        // Fields other than 1 are skipped, so extra fields are tolerated; with no field 1 the
        // result holds a null Intent.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new IntentParcelable(intent);
  }

  @Override
  public final IntentParcelable[] newArray(int size) {
    return new IntentParcelable[size];
  }
}
