/*
 * Keeps values in a ByteStore and offers a fingerprint-gated path that seals them with RSA on
 * write and opens them on read, using a key pair named after each value's key in the Android key
 * store. Both paths work the same way: a background task builds a Cipher, hands it to the
 * CipherAuthenticator and starts authentication, and the authenticator's listener then starts a
 * second task that runs the cipher over the bytes. The plain store and load methods move bytes
 * unchanged, so load returns a value written by uploadFile in its sealed form. Each step reports
 * progress and results to the caller's RequestCallback4.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.storage.encrypted.TokenFromFingerprintReaderActivity;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Set;

import javax.crypto.Cipher;

public final class FingerprintStorage implements RemoteStore {

    public static final int FLAG_NONE = 0;

    /**
     * Each key's bytes are sealed with the public half of a key pair of the same alias in the
     * device's key store; only the private half, which needs the user's fingerprint, opens them.
     */
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    static {
        LoggerFactory.getLogger(FingerprintStorage.class);
    }

    /**
     * Keeps the sealed bytes.
     */
    public final ByteStore storage;
    /**
     * Source of each key's public half; it is given the device key store on each write.
     */
    public final KeyStorePublicKeyFactory publicKeys = new KeyStorePublicKeyFactory(new RsaCipherSpec(2048));
    /**
     * Source of each key's private half; unlike publicKeys, it is asked with no key store
     * argument.
     */
    public final KeyStorePrivateKeyLoader privateKeys = new KeyStorePrivateKeyLoader(null);

    public FingerprintStorage(ByteStore storage) {
        this.storage = storage;
    }

    /**
     * Returns a newly loaded instance on every call. An AndroidKeyStore instance must be loaded
     * before its entries can be read or deleted, and it takes a null parameter because it has no
     * backing stream.
     */
    public static KeyStore deviceKeyStore() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    @Override
    public Set<String> keys() {
        return storage.keys();
    }

    /**
     * Keeps the bytes as they are; uploadFile seals them first.
     */
    @Override
    public void store(String key, byte[] value) {
        storage.store(key, value);
    }

    @Override
    public void uploadFile(String key, byte[] bytes, CipherAuthenticator from, RequestCallback4<Void> callback) {
        // The callback is told of the start before any task runs.
        RequestCallback4<Void> saveCallback = callback;
        saveCallback.onStart();
        // Starts the write chain: AuthorizeWriteTask builds the encrypt cipher, WriteCallback
        // waits for authentication, and CipherCheckTask seals and stores the bytes.
        new AuthorizeWriteTask(key, saveCallback, from, bytes).execute(new Void[0]);
    }

    /**
     * The key pair goes with the bytes, so the next write seals under a new one.
     */
    @Override
    public void remove(String key) {
        // The stored bytes are removed first, so if the key-store delete then fails, the bytes are
        // already gone and the failure surfaces as the unchecked KeyStoreException2.
        storage.remove(key);
        try {
            deviceKeyStore().deleteEntry(key);
        } catch (GeneralSecurityException | IOException e) {
            throw new KeyStoreException2(e);
        }
    }

    @Override
    public void clear() {
        // Iterates a copy of the key set, so the remove calls never alter the collection being
        // walked; on an empty store nothing runs.
        for (String key : new ArrayList<>(keys())) {
            remove(key);
        }
    }

    @Override
    public boolean contains(String key) {
        return storage.contains(key);
    }

    /**
     * The bytes as kept, still sealed; fetchFile opens them.
     */
    @Override
    public byte[] load(String key) {
        return storage.load(key);
    }

    @Override
    public void fetchFile(String key, CipherAuthenticator provider, RequestCallback4<byte[]> requestCallback) {
        RequestCallback4<byte[]> callback = requestCallback;
        // Any non-null provider passes this check, because the parameter is already declared as a
        // CipherAuthenticator.
        Preconditions.checkArgument(provider instanceof CipherAuthenticator, "provider must implement ExternalCipherSystemAuthenticationProvider interface. Current class '%s'", provider.getClass());
        callback.onStart();
        // The callback must be a TokenFromFingerprintReaderActivity.FingerprintCallback, or this
        // cast throws ClassCastException after onStart has already been reported.
        new AuthorizeReadTask(key, (TokenFromFingerprintReaderActivity.FingerprintCallback) callback, provider).execute(new Void[0]);
    }

    /**
     * Background half of the write chain: turns the key into an encrypt-mode Cipher and hands it
     * to the authenticator, whose result arrives in a WriteCallback.
     */
    public final class AuthorizeWriteTask extends AsyncTaskRunner<Void, Void, Cipher> {

        public final String key;
        public final RequestCallback4<Void> callback;
        public final CipherAuthenticator provider;
        public final byte[] data;

        public AuthorizeWriteTask(String key, RequestCallback4 callback, CipherAuthenticator provider, byte[] data) {
            this.key = key;
            this.callback = callback;
            this.provider = provider;
            this.data = data;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Cipher doInBackground(Void[] voids) throws Exception {
            // The public half seals without the fingerprint; the pair is made on the first write.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // loadKey's result is unwrapped with get(). A failure here or in init throws out of
            // doInBackground, and onException reports it to the callback as ERROR.
            cipher.init(Cipher.ENCRYPT_MODE, publicKeys.loadKey(this.key, deviceKeyStore()).get());
            return cipher;
        }

        @Override
        public void onPostExecute(Cipher cipher) {
            Cipher cipher2 = cipher;
            // The provider gets the cipher before authenticate is called, so authentication runs
            // against this cipher; onCancel is sent to the callback between the two steps.
            this.provider.setCipher(cipher2);
            this.callback.onCancel();
            this.provider.authenticate(new WriteCallback(this.key, this.data, this.callback));
        }

        @Override
        public void onException(Exception e) {
            this.callback.onError(e, AuthResultType.ERROR);
        }

        @Override
        public void onFinished(boolean canceled) {
            // Only a task that was not canceled reports onFinish, and it always passes false.
            if (!canceled) {
                this.callback.onFinish(canceled);
            }
        }
    }

    /**
     * Listener for the write authentication; on success it receives the authenticated Cipher and
     * starts CipherCheckTask.
     */
    public final class WriteCallback implements ResultListener {
        public final String key;
        public final byte[] data;
        public final RequestCallback4<Void> callback;

        public WriteCallback(String key, byte[] data, RequestCallback4 callback) {
            this.key = key;
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void onStarted() {
            this.callback.onComplete();
        }

        @Override
        public void onError(AuthResultType resultType, AuthResultData data) {
            this.callback.onError(data, resultType);
            // Every error is forwarded, but only the ERROR type ends loading and calls onFinish;
            // other result types are forwarded without ending the flow.
            if (AuthResultType.ERROR == resultType) {
                this.callback.onLoading(false);
                this.callback.onFinish(false);
            }
        }

        @Override
        public void onSuccess(Object data) {
            // The success payload must be a Cipher; any other type fails this cast.
            Cipher cipher = (Cipher) data;
            this.callback.onLoading(true);
            new CipherCheckTask(this.key, this.data, this.callback, cipher).execute(new Void[0]);
        }
    }

    /**
     * Last step of the write: runs the authenticated cipher over the value and stores the result
     * under the same key.
     */
    public final class CipherCheckTask extends AsyncTaskRunner<Void, Void, Void> {
        public final String key;
        public final byte[] data;
        public final Cipher cipher;
        public final RequestCallback4<Void> callback;

        public CipherCheckTask(String key, byte[] data, RequestCallback4 callback, Cipher cipher) {
            this.key = key;
            this.data = data;
            this.cipher = cipher;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void[] voids) throws Exception {
            Preconditions.checkNotNull(this.cipher, "cipher must be not null!", new Object[0]);
            // The whole value is sealed in one doFinal. With PKCS#1 v1.5 padding, a value can be
            // at most the RSA modulus length minus 11 bytes, for example 245 bytes under a
            // 2048-bit key. A longer value fails and is reported as ERROR.
            storage.store(this.key, this.cipher.doFinal(this.data));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            this.callback.onSuccess(null);
        }

        @Override
        public void onException(Exception e) {
            this.callback.onError(e, AuthResultType.ERROR);
        }

        @Override
        public void onFinished(boolean canceled) {
            // Unlike the authorize tasks, this task passes the canceled flag through as is.
            this.callback.onFinish(canceled);
        }
    }

    /**
     * Read counterpart of AuthorizeWriteTask: builds a decrypt-mode cipher from the private half,
     * and its result reaches a ReadCallback.
     */
    public final class AuthorizeReadTask extends AsyncTaskRunner<Void, Void, Cipher> {
        public final String key;
        public final RequestCallback4<byte[]> callback;
        public final CipherAuthenticator provider;

        public AuthorizeReadTask(String key, TokenFromFingerprintReaderActivity.FingerprintCallback callback, CipherAuthenticator provider) {
            this.key = key;
            this.callback = callback;
            this.provider = provider;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Cipher doInBackground(Void[] voids) throws Exception {
            // The private half works only through a Cipher that the fingerprint authenticates.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, privateKeys.loadKey(this.key, null).get());
            return cipher;
        }

        @Override
        public void onPostExecute(Cipher cipher) {
            Cipher cipher2 = cipher;
            // As in the write path, the provider gets the cipher before authentication starts.
            this.provider.setCipher(cipher2);
            this.callback.onCancel();
            this.provider.authenticate(new ReadCallback(this.key, this.callback));
        }

        @Override
        public void onException(Exception e) {
            this.callback.onError(e, AuthResultType.ERROR);
        }

        @Override
        public void onFinished(boolean canceled) {
            if (!canceled) {
                this.callback.onFinish(canceled);
            }
        }
    }

    /**
     * Listener for the read authentication, with the same error rules as WriteCallback; on success
     * it starts ReadTask with the authenticated Cipher.
     */
    public final class ReadCallback implements ResultListener {
        public final String key;
        public final RequestCallback4<byte[]> callback;

        public ReadCallback(String key, RequestCallback4 callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onStarted() {
            this.callback.onComplete();
        }

        @Override
        public void onError(AuthResultType resultType, AuthResultData data) {
            this.callback.onError(data, resultType);
            if (AuthResultType.ERROR == resultType) {
                this.callback.onLoading(false);
                this.callback.onFinish(false);
            }
        }

        @Override
        public void onSuccess(Object data) {
            Cipher cipher = (Cipher) data;
            this.callback.onLoading(true);
            new ReadTask(this.key, this.callback, cipher).execute(new Void[0]);
        }
    }

    public final class ReadTask extends AsyncTaskRunner<Void, Void, byte[]> {
        public final String key;
        public final Cipher cipher;
        public final RequestCallback4<byte[]> callback;

        public ReadTask(String key, RequestCallback4 callback, Cipher cipher) {
            this.key = key;
            this.cipher = cipher;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public byte[] doInBackground(Void[] voids) throws Exception {
            Preconditions.checkNotNull(this.cipher, "cipher must be not null!", new Object[0]);
            // Decrypts, in one doFinal, the bytes exactly as load returns them, so the value must
            // have been sealed by uploadFile under this key.
            return this.cipher.doFinal(storage.load(this.key));
        }

        @Override
        public void onPostExecute(byte[] data) {
            // Delivers the opened bytes; onFinished then passes the task's canceled flag to
            // onFinish.
            this.callback.onSuccess(data);
        }

        @Override
        public void onException(Exception e) {
            this.callback.onError(e, AuthResultType.ERROR);
        }

        @Override
        public void onFinished(boolean canceled) {
            this.callback.onFinish(canceled);
        }
    }
}
