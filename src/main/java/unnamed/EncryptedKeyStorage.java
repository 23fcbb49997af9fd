/*
 * Wraps a ByteStore so each value is saved encrypted with a key pair of its own, held in
 * ObjectMapKeyStorage. Writing goes through encrypt, which creates the pair on first use and
 * encrypts with its public key. Reading goes through decrypt, which opens the private key with a
 * key password that KeyWrapper derives from the entry key and the shared password. A read-write
 * lock lets load, contains and keys run concurrently, while store, remove and clear run alone.
 */
package unnamed;

import com.welrotec.android.storage.secured.keystorage.ObjectMapKeyStorage;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EncryptedKeyStorage implements ByteStore {

    public final ObjectMapKeyStorage keyStorage;

    public final ByteStore delegate;

    public final KeyWrapper keyWrapper;

    public final CipherParams cipherParams;

    public final byte[] password;

    /**
     * One lock covers both delegate and keyStorage, so no read can run between the steps of a
     * store, remove or clear.
     */
    public final ReentrantReadWriteLock lock;

    public EncryptedKeyStorage(
            ObjectMapKeyStorage keyStorage,
            ByteStore delegate,
            CipherParams cipherParams,
            BytesCombiner cryptoProvider,
            byte[] password) {
        this.keyWrapper = new KeyWrapper(delegate, cryptoProvider);
        this.keyStorage = keyStorage;
        this.delegate = delegate;
        this.cipherParams = cipherParams;
        this.password = password;
        this.lock = new ReentrantReadWriteLock();
    }

    @Override
    public byte[] load(String key) {
        ByteStore storage = delegate;
        lock.readLock().lock();
        try {
            // Only the value entry is checked here, while contains also requires the salt entry. A
            // missing value yields null.
            if (!storage.contains(key)) {
                return null;
            }
            return decrypt(key, storage.load(key));
        } catch (KeyStoreException2 exception) {
            throw new StorageException(exception);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void store(String key, byte[] data) {
        ByteStore storage = delegate;
        lock.writeLock().lock();
        try {
            // Encryption runs before the old entry is removed. A failure, such as a missing
            // password for a new key, therefore leaves the stored value in place.
            byte[] encrypted = encrypt(key, data);
            storage.remove(key);
            storage.store(key, encrypted);
        } catch (KeyStoreException2 exception) {
            throw new StorageException(exception);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void remove(String key) {
        lock.writeLock().lock();
        try {
            delegate.remove(key);
            KeyWrapper keyWrapper = this.keyWrapper;
            // Removes the salt entry kept under KeyWrapper.saltKeyName(key) while holding the
            // monitor of the wrapper's storage.
            synchronized ((ByteStore) keyWrapper.storage) {
                ((ByteStore) keyWrapper.storage).remove(KeyWrapper.saltKeyName(key));
            }
            keyStorage.deleteKey(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean contains(String key) {
        ByteStore storage = delegate;
        lock.readLock().lock();
        try {
            return storage.contains(key) && storage.contains(KeyWrapper.saltKeyName(key));
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void clear() {
        lock.writeLock().lock();
        try {
            keyStorage.clear();
            delegate.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    // Only keys stored together with their key password entry are reported
    @Override
    public Set<String> keys() {
        ByteStore storage = delegate;
        lock.readLock().lock();
        try {
            Set<String> keys = new LinkedHashSet<>();
            Set<String> originalKeys = storage.keys();
            for (String key : originalKeys) {
                if (originalKeys.contains(key) && originalKeys.contains(KeyWrapper.saltKeyName(key))) {
                    keys.add(key);
                }
            }
            return keys;
        } finally {
            lock.readLock().unlock();
        }
    }

    public byte[] decrypt(String key, byte[] source) {
        // The key password is derived again from the entry key and the shared password, and it
        // must match the one given when encrypt created the pair.
        byte[] keyPassword = keyWrapper.encrypt(key, password);
        CipherParams params = cipherParams;
        return KeyPairCipher.decryptData(
                new KeyPairCipher(params.getTransformation(), keyStorage.getPrivateKey(key, keyPassword), null),
                params.getKeyType(),
                source);
    }

    public byte[] encrypt(String key, byte[] data) {
        ObjectMapKeyStorage keyStorage = this.keyStorage;
        if (!keyStorage.containsKey(key)) {
            int flags = CommonUtils2.FLAGS;
            byte[] password = this.password;
            // A new pair needs a non-empty password because its private key is protected by a
            // password derived from it. Keys that already have a pair skip this check.
            if (null == password || password.length == 0) {
                throw new KeyStoreException2(
                        MessageFormatter2.concat("Unable to generate new key pair for entry '",
                                key,
                                "' without password to encrypt private key"));
            }
            keyStorage.getKeyPair(key, keyWrapper.encrypt(key, password));
        }
        CipherParams cipherParams = this.cipherParams;
        return KeyPairCipher.encryptData(
                new KeyPairCipher(cipherParams.getTransformation(), null, keyStorage.getPublicKey(key)),
                cipherParams.getKeyType(),
                data);
    }
}
