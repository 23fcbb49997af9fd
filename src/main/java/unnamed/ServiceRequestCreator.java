/*
 * Writes a ServiceRequest into a Parcel as numbered fields wrapped in one object header, and
 * rebuilds it from that layout. Field ids must match between writeRequestToParcel and the switch
 * in createFromParcel: 1 version, 2 sessionType, 3 callingUid, 4 packageName, 5 binder, 6 scopes,
 * 7 extras, 8 account, 10 and 11 the two feature arrays, 12 enableShared, 13 priority, 14
 * forceHide, 15 attributionTag. Reading skips unknown ids and keeps defaults for any id not
 * present.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator implements Parcelable.Creator {

	public static void writeRequestToParcel(ServiceRequest requestMto, Parcel parcel, int i) {
		// The position returned here is handed to finishHeader at the end, so every field write
		// must happen between those two calls.
		int a = ParcelWriter.beginHeader(parcel, 20293);
		int j = requestMto.version;
		// Fixed-size fields get a header with size 4 followed by the raw int; booleans are written
		// the same way as 1 or 0.
		ParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(j);
		int k = requestMto.sessionType;
		ParcelWriter.writeHeader(parcel, 2, 4);
		parcel.writeInt(k);
		int l = requestMto.callingUid;
		ParcelWriter.writeHeader(parcel, 3, 4);
		parcel.writeInt(l);
		ParcelWriter.writeString(parcel, 4, requestMto.packageName);
		IBinder iBinder = requestMto.binder;
		// A null binder writes no field 5 at all, so the reader keeps its null default.
		if (iBinder != null) {
			int b = ParcelWriter.beginHeader(parcel, 5);
			parcel.writeStrongBinder(iBinder);
			ParcelWriter.finishHeader(parcel, b);
		}
		ParcelWriter.writeTypedArray(parcel, 6, requestMto.scopes, i);
		ParcelWriter.writeBundle(parcel, 7, requestMto.extras);
		ParcelWriter.writeParcelable(parcel, 8, requestMto.account, i);
		ParcelWriter.writeTypedArray(parcel, 10, requestMto.features, i);
		ParcelWriter.writeTypedArray(parcel, 11, requestMto.featuresAlt, i);
		boolean z = requestMto.enableShared;
		ParcelWriter.writeHeader(parcel, 12, 4);
		parcel.writeInt(z ? 1 : 0);
		int m = requestMto.priority;
		ParcelWriter.writeHeader(parcel, 13, 4);
		parcel.writeInt(m);
		boolean z2 = requestMto.forceHide;
		ParcelWriter.writeHeader(parcel, 14, 4);
		parcel.writeInt(z2 ? 1 : 0);
		ParcelWriter.writeString(parcel, 15, requestMto.attributionTag);
		ParcelWriter.finishHeader(parcel, a);
	}

  @Override
  public Object[] newArray(int i) {
    return new ServiceRequest[i];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // The returned value serves as the end position: the loop reads fields only while dataPosition
    // stays below it.
    int i = ParcelReader.validateObjectHeader(parcel);
    // Defaults used when a field is absent; both feature arrays start as DEFAULT_FEATURES.
    Scope[] scopeArr = ServiceRequest.DEFAULT_SCOPES;
    Bundle bundle = new Bundle();
    NamedVersion[] namedVersionArr = ServiceRequest.DEFAULT_FEATURES;
    NamedVersion[] namedVersionArr2 = namedVersionArr;
    String str = null;
    IBinder iBinder = null;
    Account account = null;
    String str2 = null;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    boolean z = false;
    int i5 = 0;
    boolean z2 = false;
    while (parcel.dataPosition() < i) {
      int readInt = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header int as the field id; the char
      // literals are ids 8, 10, 12 and 13.
      switch ((char) readInt) {
        case 1: i2 = ParcelReader.readInt(parcel, readInt); break;
        case 2: i3 = ParcelReader.readInt(parcel, readInt); break;
        case 3: i4 = ParcelReader.readInt(parcel, readInt); break;
        case 4: str = ParcelReader.createString(parcel, readInt); break;
        case 5:
          int o = ParcelReader.readSize(parcel, readInt);
          int dataPosition = parcel.dataPosition();
          if (o == 0) {
            iBinder = null;
            break;
          } else {
            iBinder = parcel.readStrongBinder();
            // Seeking to the recorded start plus the field size lands exactly at the field's end,
            // whatever readStrongBinder consumed.
            parcel.setDataPosition(dataPosition + o);
            break;
          }
        case 6: scopeArr = ParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR); break;
        case 7: bundle = ParcelReader.createBundle(parcel, readInt); break;
        case '\b': account = ParcelReader.createParcelable(parcel, readInt, Account.CREATOR); break;
        case '\n': namedVersionArr = ParcelReader.createTypedArray(parcel, readInt, NamedVersion.CREATOR); break;
        case 11: namedVersionArr2 = ParcelReader.createTypedArray(parcel, readInt, NamedVersion.CREATOR); break;
        case '\f': z = ParcelReader.readBoolean(parcel, readInt); break;
        case '\r': i5 = ParcelReader.readInt(parcel, readInt); break;
        case 14: z2 = ParcelReader.readBoolean(parcel, readInt); break;
        case 15: str2 = ParcelReader.createString(parcel, readInt); break;
        default: ParcelReader.skipUnknownField(parcel, readInt); break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, i);
    return new ServiceRequest(i2, i3, i4, str, iBinder, scopeArr, bundle, account, namedVersionArr, namedVersionArr2, z, i5, z2, str2);
  }
}
