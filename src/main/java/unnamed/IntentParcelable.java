/*
 * Wraps an Intent for safe-parcel transport: writeToParcel writes it as field 1 inside an object
 * header, and CREATOR rebuilds instances.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentWrapperCreator();

  public final Intent intent;

  public IntentParcelable(Intent intent) {
    this.intent = intent;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int head = SafeParcelWriter.beginObjectHeader(dest);
    // With false, a null intent is skipped instead of being written as an explicit null field.
    SafeParcelWriter.writeParcelable(dest, 1, intent, flags, false);
    // Completes the header opened at head with the written size, so every field write must fall
    // between these two calls.
    SafeParcelWriter.finishObjectHeader(dest, head);
  }
}
