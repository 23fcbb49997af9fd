/*
 * Binder-style interface with one remote call that returns an Account and may fail with
 * RemoteException. Stub is the abstract base for implementations, and its constructor passes null
 * up to BinderBase.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountService extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class Stub extends BinderBase implements AccountService {
        public static final int FLAGS;

        static {
            FLAGS = 0;
        }

        protected Stub() {
            super(null);
        }
    }
}
