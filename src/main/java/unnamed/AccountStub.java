/*
 * Client-side binder proxy for fetching an Account: getAccount sends transaction code 2 with a
 * parcel from obtainParcel, reads the reply as a parcelable Account, and recycles the reply before
 * returning the account.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountStub extends AbstractStubProxy implements  AccountService {
   @Override
   public final Account getAccount() throws RemoteException {
      Parcel parcel = transact(this.obtainParcel(), 2);
      Account account = (Account)ParcelUtils.readParcelable(parcel, Account.CREATOR);
      parcel.recycle();
      return account;
   }

   public AccountStub(IBinder iBinder, String name) {
      super(iBinder, name);
   }
}
