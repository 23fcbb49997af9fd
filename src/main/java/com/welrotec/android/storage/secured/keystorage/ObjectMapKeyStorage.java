/*
 * Keeps keys per alias in a byte store, where a serialized description file with suffix .kd marks
 * that the alias exists and records where its key material lives. A secret key, or the private
 * half of a key pair, is serialized, encrypted with a key derived from the alias and password, and
 * stored under .sk or .pk; the public key goes under .cer unencrypted. Lookups read the
 * description first, then dispatch on its nested type to load the matching files, generating and
 * saving a new key from the key source when none exists. One read-write lock wraps the entry
 * points; getKeyDescription, loadKey, loadKeyPair and the save methods take no lock and are called
 * here only with it held.
 */
package com.welrotec.android.storage.secured.keystorage;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.IOException;
import java.io.Serializable;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AesCipherSpec;
import unnamed.ByteStore;
import unnamed.BytesCombiner;
import com.google.common.base.Preconditions;
import unnamed.CipherHelper;
import unnamed.CipherParams;
import unnamed.ParameterUtils;
import unnamed.DefaultKeySource;
import unnamed.FileStorage;
import unnamed.KeyConverter;
import unnamed.KeyDeriver;
import unnamed.KeyNotFoundException;
import unnamed.KeyPostProcessor;
import unnamed.KeyStoreException2;
import unnamed.KeyStorage;
import unnamed.MessageFormatter2;
import unnamed.ObjectSerializer;
import unnamed.Passwords;
import unnamed.StandardCipherParams;
import unnamed.StorageException;

/**
 * T is what getKey returns: the secret key, or for a key pair alias the private key, reached
 * through unchecked casts.
 */
@Deprecated
@SuppressWarnings({"LineLength", "NullableProblems", "UnusedReturnValue"})
public final class ObjectMapKeyStorage<T extends Key> implements KeyStorage<T> {

    // Path of the description file whose presence marks an alias as stored; every lookup, save and
    // delete of an alias goes through it.
    public static String descriptionPath(final String alias) {
        return MessageFormatter2.concat(alias, ".kd");
    }

    // Inside this class this nested type shadows the package-level KeyDescription, so the Compat
    // description classes, which implement the package-level one, are not instances of the nested
    // types checked below.
    @KeepClass
    public interface KeyDescription extends Serializable {

    }

    @KeepClass
    public static final class SecretKeyDescription implements KeyDescription {

        /**
         * Under Java serialization, changing this value makes descriptions already stored fail to
         * deserialize.
         */
        private static final long serialVersionUID = 856578454081276724L;

        private final String keyPath;

        /**
         * Private, so only this class creates these; the .sk suffix is the same scheme
         * CompatSecretKeyDescription uses.
         */
        private SecretKeyDescription(final String alias) {
            keyPath = MessageFormatter2.concat(alias, ".sk");
        }

        private String getKeyPath() {
            return keyPath;
        }

        @Override
        public String toString() {
            return "SecretKeyDescription{keyPath='" + keyPath + "'}";
        }

    }

    @KeepClass
    public static final class KeyPairDescription implements KeyDescription {

        private static final long serialVersionUID = 3964369205949052547L;

        private final String privateKeyPath;
        private final String publicKeyPath;

        /**
         * Same .pk and .cer scheme as CompatKeyPairDescription.
         */
        private KeyPairDescription(final String alias) {
            privateKeyPath = MessageFormatter2.concat(alias, ".pk");
            publicKeyPath = MessageFormatter2.concat(alias, ".cer");
        }

        private String getPrivateKeyPath() {
            return privateKeyPath;
        }

        private String getPublicKeyPath() {
            return publicKeyPath;
        }

        @Override
        public String toString() {
            return "KeyPairDescription{privateKeyPath='" + privateKeyPath + "', publicKeyPath='" + publicKeyPath + "'}";
        }

    }

    // Supplies the transformation and key algorithm for every encrypt and decrypt here; stored
    // keys decrypt only with the parameters they were encrypted with.
    public final CipherParams cipherParams;
    // Holds descriptions and key files by path; the same store is also handed to the key deriver.
    public final ByteStore fileStorage;
    public final DefaultKeySource keySource;
    public final KeyConverter keyConverter;
    public final KeyDeriver keyDeriver;
    // Read lock for lookups of existing aliases, write lock for generation, deletion and clearing.
    public final ReentrantReadWriteLock lock;
    public final ObjectSerializer serializer;
    public final KeyPostProcessor keyPostProcessor;

    public ObjectMapKeyStorage(final FileStorage fileStorage,
                               final DefaultKeySource keySource,
                               final BytesCombiner keyDerivationParamsSource,
                               final KeyPostProcessor keyPostProcessor) {
        this.keyConverter = new KeyConverter();
        // Fixed here rather than injected, so every instance encrypts with the same parameters.
        this.cipherParams = new StandardCipherParams(new AesCipherSpec());
        this.fileStorage = fileStorage;
        this.keySource = keySource;
        this.keyPostProcessor = keyPostProcessor;
        this.serializer = new ObjectSerializer();
        this.keyDeriver = new KeyDeriver(fileStorage, keyDerivationParamsSource);
        lock = new ReentrantReadWriteLock();
    }

    @Override
    public T getKey(final String alias) {
        // Passes no password, so creation and loading follow the null-password rules of
        // getOrCreateKey and loadKey.
        return getOrCreateKey(alias, null);
    }

    @Override
    public void deleteKey(final String alias) {
        lock.writeLock().lock();
        try {
            final KeyDescription keyDescription = getKeyDescription(alias);
            // Without a description nothing is removed, even if key files for the alias are still
            // stored.
            if (keyDescription == null) {
                return;
            }
            if (keyDescription instanceof SecretKeyDescription) {
                fileStorage.remove(((SecretKeyDescription) keyDescription).getKeyPath());
            } else if (keyDescription instanceof KeyPairDescription) {
                fileStorage.remove(((KeyPairDescription) keyDescription).getPrivateKeyPath());
                fileStorage.remove(((KeyPairDescription) keyDescription).getPublicKeyPath());
            }
            // Removed last, so the alias counts as present until its key files are gone.
            fileStorage.remove(descriptionPath(alias));
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean containsKey(final String alias) {
        lock.readLock().lock();
        try {
            // Presence means only that a description file exists; the key files themselves are not
            // checked.
            return getKeyDescription(alias) != null;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void clear() {
        lock.writeLock().lock();
        try {
            fileStorage.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public PrivateKey getPrivateKeyFromPassword(final String alias, final String password) {
        return getPrivateKey(alias, Passwords.toBytes(password));
    }

    @Override
    public PrivateKey getPrivateKey(final String alias, final byte[] password) {
        // With a null or empty password an existing pair is loaded without decryption, so this
        // returns null; for a missing alias generation is refused.
        return getKeyPair(alias, password).getPrivate();
    }

    @Override
    public KeyPair getKeyPairFromPassword(final String alias, final String password) {
        return getKeyPair(alias, Passwords.toBytes(password));
    }

    @Override
    public KeyPair getKeyPair(final String alias, final byte[] password) {
        // Fast path under the shared read lock: an existing alias is loaded without blocking other
        // readers.
        lock.readLock().lock();
        try {
            final KeyDescription keyDescription = getKeyDescription(alias);
            if (keyDescription != null) {
                return loadKeyPair(keyDescription, alias, password);
            }
        } finally {
            lock.readLock().unlock();
        }
        // The read lock is released first because a ReentrantReadWriteLock cannot upgrade; taking
        // the write lock while holding the read lock would deadlock.
        lock.writeLock().lock();
        try {
            // Read again because another thread may have created the alias between the two locks;
            // without this check the key would be generated twice and the first one overwritten.
            final KeyDescription keyDescription = getKeyDescription(alias);
            if (keyDescription == null) {
                // Generation needs a non-empty password because saveKeyPair encrypts the new
                // private key with it; otherwise IllegalArgumentException.
                Preconditions.checkArgument(password != null && password.length != 0, "Unable to generate keys without password");
                final Object key = keySource.generateKey();
                // The key source decides the key type; anything but a KeyPair throws
                // IllegalStateException before anything is stored.
                Preconditions.checkState(key instanceof KeyPair, "Illegal api usage. Not KeyPair key entry generated");
                final KeyPair keyPair = (KeyPair) key;
                saveKeyPair(keyPair, alias, password);
                return keyPair;
            }
            return loadKeyPair(keyDescription, alias, password);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public PublicKey getPublicKey(final String alias) {
        lock.readLock().lock();
        try {
            final KeyDescription keyDescription = getKeyDescription(alias);
            if (keyDescription != null) {
                // No password is passed, so loadKeyPair reads only the unencrypted public key
                // file; an alias holding a secret key throws IllegalStateException there.
                return loadKeyPair(keyDescription, alias, null).getPublic();
            }
        } finally {
            lock.readLock().unlock();
        }
        // Unlike getKeyPair, a missing alias is never generated here.
        throw new KeyNotFoundException("Public key with alias '" + alias + "' not found. Generate it first");
    }

    // Uses the same read-then-write double check as getKeyPair, but handles both secret keys and
    // key pairs.
    public T getOrCreateKey(final String alias, final byte[] password) {
        lock.readLock().lock();
        try {
            final KeyDescription keyDescription = getKeyDescription(alias);
            if (keyDescription != null) {
                return loadKey(keyDescription, alias, password);
            }
        } finally {
            lock.readLock().unlock();
        }
        lock.writeLock().lock();
        try {
            final KeyDescription keyDescription = getKeyDescription(alias);
            if (keyDescription == null) {
                // Passes only when the password is null or empty; a non-empty password throws
                // IllegalArgumentException.
                Preconditions.checkArgument(password == null || password.length == 0, "Unable to generate keys without password");
                final Object key = keySource.generateKey();
                final Key result;
                if (key instanceof SecretKey) {
                    final SecretKey secretKey = (SecretKey) key;
                    // Serialize, encrypt with the key derived from alias and password, store under
                    // .sk, and write the description last, so the alias appears only once its key
                    // file exists.
                    final SecretKeyDescription secretKeyDescription = new SecretKeyDescription(alias);
                    final String keyPath = secretKeyDescription.getKeyPath();
                    final byte[] rawKey = keyConverter.serializeKey(secretKey);
                    final byte[] keyDerived = keyDeriver.deriveKey(alias, password);
                    final String transformation = cipherParams.getTransformation();
                    final SecretKeySpec keySpec = new SecretKeySpec(keyDerived, cipherParams.getKeyType().getAlgorithm());
                    final byte[] encrypted = new CipherHelper(keySpec, transformation).encrypt(rawKey);
                    fileStorage.store(keyPath, encrypted);
                    saveKeyDescription(alias, secretKeyDescription);
                    result = secretKey;
                } else if (key instanceof KeyPair) {
                    final KeyPair keyPair = (KeyPair) key;
                    // The pair is saved with whatever password passed the check above, and only
                    // its private key is returned.
                    saveKeyPair(keyPair, alias, password);
                    final PrivateKey privateKey = keyPair.getPrivate();
                    Preconditions.checkNotNull(privateKey, "private key must be not null");
                    result = privateKey;
                } else {
                    // Thrown before anything is stored, so an unsupported key type leaves the
                    // alias absent.
                    throw new UnsupportedOperationException("Unknown key type '" + key.getClass() + "' found for alias '" + alias + "'");
                }
                // Unchecked because T is erased; a wrong T shows up as ClassCastException where
                // the caller uses the result.
                return (T) result;
            }
            return loadKey(keyDescription, alias, password);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // Returns null when no description file exists; a KeyStoreException2 from deserializing is
    // rethrown as StorageException.
    public <KD extends KeyDescription> KD getKeyDescription(final String alias) {
        final byte[] bytes = fileStorage.load(descriptionPath(alias));
        if (bytes != null) {
            try {
                //noinspection unchecked
                return (KD) ParameterUtils.deserialize(serializer, bytes);
            } catch (KeyStoreException2 e) {
                throw new StorageException("Unable to deserialize key description", e);
            }
        }
        return null;
    }

    // Dispatches on the description type: a secret key is decrypted from its .sk file, while a key
    // pair goes through loadKeyPair and only its private key is returned.
    public T loadKey(final KeyDescription keyDescription, final String alias, final byte[] password) {
        final Object result;
        if (keyDescription instanceof SecretKeyDescription) {
            // Same password rule as secret key creation in getOrCreateKey.
            Preconditions.checkArgument(password == null || password.length == 0, "Unable to read key without password");
            final String keyFileName = ((SecretKeyDescription) keyDescription).getKeyPath();
            final byte[] encrypted = fileStorage.load(keyFileName);
            // The encryption key is derived again rather than stored, so decryption works only
            // when alias and password match those used at save time.
            final byte[] keyDerived = keyDeriver.deriveKey(alias, password);
            final String transformation = cipherParams.getTransformation();
            final SecretKeySpec keySpec = new SecretKeySpec(keyDerived, cipherParams.getKeyType().getAlgorithm());
            final byte[] rawKey = new CipherHelper(keySpec, transformation).decrypt(encrypted);
            result = (SecretKey) keyConverter.deserializeKey(rawKey);
        } else if (keyDescription instanceof KeyPairDescription) {
            result = loadKeyPair(keyDescription, alias, password);
        } else {
            throw new UnsupportedOperationException("Unknown keyDescription type '" + keyDescription.getClass() + "' found for alias '" + alias + "'");
        }
        if (result instanceof KeyPair) {
            final PrivateKey privateKey = ((KeyPair) result).getPrivate();
            // A pair loaded with a null or empty password has a null private key, so this throws
            // NullPointerException in that case.
            Preconditions.checkNotNull(privateKey, "private key must be not null");
            return (T) privateKey;
        }
        return (T) result;
    }

    public KeyPair loadKeyPair(final KeyDescription keyDescription, final String alias, final byte[] password) {
        // A description of another type, such as a secret key, throws IllegalStateException; Guava
        // fills the alias and description into the %s placeholders.
        Preconditions.checkState(keyDescription instanceof KeyPairDescription, "Key '%s' is not valid KeyPair. Found '%s'", alias, keyDescription);
        final KeyPairDescription pairDescription = (KeyPairDescription) keyDescription;
        // The public key is stored unencrypted, so it loads without a password.
        final PublicKey publicKey = (PublicKey) keyConverter.deserializeKey(fileStorage.load(pairDescription.getPublicKeyPath()));
        // The private key is only decrypted when a password is supplied
        final PrivateKey privateKey;
        if (password != null && password.length != 0) {
            final byte[] encrypted = fileStorage.load(pairDescription.getPrivateKeyPath());
            final byte[] keyDerived = keyDeriver.deriveKey(alias, password);
            final String transformation = cipherParams.getTransformation();
            final SecretKeySpec keySpec = new SecretKeySpec(keyDerived, cipherParams.getKeyType().getAlgorithm());
            final byte[] rawKey = new CipherHelper(keySpec, transformation).decrypt(encrypted);
            privateKey = (PrivateKey) keyConverter.deserializeKey(rawKey);
        } else {
            // KeyPair accepts a null private key, and getPublicKey uses only the public half.
            privateKey = null;
        }
        return new KeyPair(publicKey, privateKey);
    }

    // Writing this file is what makes the alias visible to containsKey and every lookup, so
    // callers store the key files before calling it.
    public void saveKeyDescription(final String alias, final KeyDescription keyDescription) {
        try {
            final String path = descriptionPath(alias);
            final byte[] serializedDescription = ParameterUtils.serialize(serializer, keyDescription);
            fileStorage.store(path, serializedDescription);
        } catch (KeyStoreException2 e) {
            throw new StorageException("Unable to deserialize key description", e);
        }
    }

    // Stores the encrypted private key under .pk and the plain serialized public key under .cer;
    // the password goes straight to the key deriver, including the null or empty one that
    // getOrCreateKey allows.
    public void saveKeyPair(final KeyPair key, final String alias, final byte[] password) {
        final KeyPairDescription keyDescription = new KeyPairDescription(alias);
        final String keyPath = keyDescription.getPrivateKeyPath();
        final byte[] rawKey = keyConverter.serializeKey(key.getPrivate());
        final byte[] keyDerived = keyDeriver.deriveKey(alias, password);
        final String transformation = cipherParams.getTransformation();
        final SecretKeySpec keySpec = new SecretKeySpec(keyDerived, cipherParams.getKeyType().getAlgorithm());
        fileStorage.store(keyPath, new CipherHelper(keySpec, transformation).encrypt(rawKey));
        fileStorage.store(keyDescription.getPublicKeyPath(), keyConverter.serializeKey(key.getPublic()));
        // Written last, so if storing a key file throws, no description exists and the alias stays
        // absent.
        saveKeyDescription(alias, keyDescription);
    }

}
