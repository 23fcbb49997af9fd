/*
 * Rebuilds GoogleSignInOptions from a Parcel written as a header-delimited object of numbered
 * fields. Fields may arrive in any order; each is read by its id into a local, and unknown ids are
 * skipped. Absent fields keep their defaults of null, 0 or false. When the read position reaches
 * the recorded end, the locals go to the GoogleSignInOptions constructor, with the StatusBundle
 * list first passed through GoogleSignInOptions.g.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the data position where this object ends, and the loop
        // stops there.
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList statusBundles = null;
        ArrayList scopes = null;
        Account account = null;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // Casting to char keeps the low 16 bits of the header, which hold the field id. For
            // example, a low half of 7 selects the first string. The full header is still passed
            // to each reader.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    firstText = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    secondText = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    statusBundles = ParcelReader.createTypedList(parcel, header, StatusBundle.CREATOR);
                    break;
                case 10:
                    thirdText = ParcelReader.createString(parcel, header);
                    break;
                // Skipping unknown ids lets parcels that carry extra fields still be read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptions(version, scopes, account, firstFlag, secondFlag, thirdFlag, firstText, secondText, GoogleSignInOptions.g(statusBundles), thirdText);
    }

    @Override
    public final Object[] newArray(int len) {
        return new GoogleSignInOptions[len];
    }
}
