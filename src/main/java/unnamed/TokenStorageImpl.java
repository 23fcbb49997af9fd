/*
 * Saves, checks and deletes a login's token in one of two places chosen by the storage kind: the
 * password-encrypted storage for PIN, or the fingerprint storage for FINGERPRINT. Any other kind
 * throws IllegalArgumentException naming it. Checking for a fingerprint token also needs
 * biometrics to be ready on the device, which is what the stored context is for. CallbackAdapter
 * lets a SendListener receive results from a RequestCallback4.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.storage.encrypted.utility.TokenStorage;

public final class TokenStorageImpl implements EncryptedStorage {

    /**
     * Forwards task events to a SendListener; loading, complete and cancel events are dropped.
     */
    public static final class CallbackAdapter<T> implements RequestCallback4<T> {

        public CallbackAdapter(final SendListener callback) {
            delegate = callback;
        }

        @Override
        public final void onStart() {
            // Start and finish events reach the delegate unchanged.
            delegate.onStart();
        }

        @Override
        public final void onFinish(final boolean success) {
            delegate.onFinish(success);
        }

        @Override
        public final void onSuccess(final T data) {
            delegate.onSuccess(data);
        }

        @Override
        public final void onLoading(final boolean loading) {}

        @Override
        public final void onComplete() {}

        @Override
        public final void onCancel() {}

        @Override
        public final void onError(final Throwable throwable, final AuthResultType result) {
            // The callback gets no operation object, only the error; the result type is discarded.
            delegate.onError(null, throwable);
        }

        /**
         * Typed with Void for the operation, matching the null that onError passes as the
         * operation.
         */
        public final SendListener<Void, T> delegate;
    }

    public TokenStorageImpl(
            final Context context,
            final FingerprintTokenStorage fingerprintTokenStorage,
            final PasswordEncryptedStorage passwordEncryptedStorage) {
        // Guava's checkNotNull throws NullPointerException carrying these messages.
        Preconditions.checkNotNull(fingerprintTokenStorage, "fingerprintTokenStorage must be not null");
        Preconditions.checkNotNull(passwordEncryptedStorage, "passwordEncryptedStorage must be not null");
        this.context = context;
        this.fingerprintStorage = fingerprintTokenStorage;
        this.passwordStorage = passwordEncryptedStorage;
    }

    public final boolean hasToken(final String login,
            final com.welrotec.android.support.storage.encrypted.utility.TokenStorage tokenStorage) {
        switch(tokenStorage) {
            case PIN -> {
                // The PIN path fetches the wrapped storage by calling get(null) each time rather
                // than keeping it.
                return ((PasswordEncryptedStorage) passwordStorage).storage.get(null).hasToken(login);
            }
            case FINGERPRINT -> {
                // Returns false when biometrics are not ready, even if a token was saved, and then
                // skips the storage lookup; true comes only when both checks pass.
                if (!BiometricHelper2.isReady(context)) {
                    return false;
                }
                if (!fingerprintStorage.hasToken(login)) {
                    return false;
                }
                return true;
            }
            // For example, an unknown kind X produces the message Unsupported mode 'X'.
            default -> throw new IllegalArgumentException("Unsupported mode '" + tokenStorage + "'");
        }
    }

    public final void saveToken(final String login,
            final com.welrotec.android.support.storage.encrypted.utility.TokenStorage tokenStorage) {
        switch(tokenStorage) {
            case PIN -> {
                ((PasswordEncryptedStorage) passwordStorage).storage.get(null).saveToken(login);
            }
            case FINGERPRINT -> {
                fingerprintStorage.saveToken(login);
            }
            default -> throw new IllegalArgumentException("Unsupported mode '" + tokenStorage + "'");
        }
    }

    /**
     * Deletes the token for login from the chosen storage kind; any other kind throws
     * IllegalArgumentException.
     */
    public final void deleteToken(final String login,
            final com.welrotec.android.support.storage.encrypted.utility.TokenStorage tokenStorage) {
        switch(tokenStorage) {
            case PIN -> {
                ((PasswordEncryptedStorage) passwordStorage).storage.get(null).deleteToken(login);
            }
            case FINGERPRINT -> {
                fingerprintStorage.deleteToken(login);
            }
            default -> throw new IllegalArgumentException("Unsupported mode '" + tokenStorage + "'");
        }
    }

    public final Context context;
    public final FingerprintTokenStorage fingerprintStorage;
    /**
     * Declared as the general storage type but cast to PasswordEncryptedStorage on every use,
     * which the constructor's parameter type guarantees.
     */
    public final EncryptedTokenStorage passwordStorage;
}
