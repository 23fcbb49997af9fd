package com.welrotec.android.secured;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.Serializable;
import java.util.Arrays;

import javax.crypto.SecretKey;

/**
 * Serializable implementation of the {@link SecretKey} interface.
 */
@KeepClass
public final class SerializableKeyImpl implements SecretKey, Serializable {
    private static final long serialVersionUID = -7889313790214321193L;
    /**
     * Cryptographic algorithm name.
     */
    private final String keyAlgorithm;

    /**
     * Secret key in the raw form.
     */
    private final byte[] keyBytes;

    /**
     * Format for the {@code keyBytes} array (could be {@code null}).
     */
    private final String format;

    /**
     * Flag whether this key is destroyed.
     */
    private transient volatile boolean destroyed = false;

    /**
     * Copies the encoded bytes, algorithm and format from the given key. The given key must not be
     * destroyed.
     */
    @SuppressWarnings("WeakerAccess")
    public SerializableKeyImpl(final SecretKey key) {
        this(key.getEncoded(), key.getAlgorithm(), key.getFormat());
    }

    /**
     * Constructs a new instance of a secret key.
     *
     * @param keyBytes  Secret key in the raw form.
     * @param keyAlg    Cryptographic algorithm name.
     * @param keyFormat Format for {@code keyBytes}. Could be {@code null}.
     */
    public SerializableKeyImpl(final byte[] keyBytes, final String keyAlg, final String keyFormat) {
        // A defensive copy, so later changes to the caller's array do not alter this key. A null
        // array throws here.
        this.keyBytes = keyBytes.clone();
        this.keyAlgorithm = keyAlg;
        this.format = keyFormat;
    }

    @Override
    public void destroy() {
        // Idempotent. The bytes are zeroed once, and afterwards the getters throw
        // IllegalStateException.
        if (!destroyed) {
            destroyed = true;
            Arrays.fill(keyBytes, (byte) 0);
        }
    }

    /**
     * Indicates whether some other object is "equal to" this secret key.
     *
     * @param o Object to be tested for equality with the secret key.
     * @return {@code true} if {@code o} is a secret key equal to this, {@code false} otherwise.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class check, so subclasses or other SecretKey types are never equal to this
        // key.
        if (o == null || SerializableKeyImpl.class != o.getClass()) {
            return false;
        }
        final SerializableKeyImpl impl = (SerializableKeyImpl) o;
        return Arrays.equals(keyBytes, impl.keyBytes) &&
               (this.keyAlgorithm != null ? this.keyAlgorithm.equals(impl.keyAlgorithm) : impl.keyAlgorithm == null) &&
               (this.getFormat() != null ? this.getFormat().equals(impl.getFormat()) : impl.getFormat() == null);
    }

    /**
     * Returns a name of the cryptographic algorithm.
     *
     * @return Cryptographic algorithm name.
     */
    public String getAlgorithm() {
        if (destroyed) {
            throw new IllegalStateException("This key is no longer valid");
        }
        return keyAlgorithm;
    }

    /**
     * Returns an encoded form of this secret key.
     *
     * @return A copy of the secret key in the raw form.
     */
    public byte[] getEncoded() {
        if (destroyed) {
            throw new IllegalStateException("This key is no longer valid");
        }
        return keyBytes.clone();
    }

    /**
     * Returns a name of the encoding format of this secret key.
     *
     * @return Name of the encoding format. Could be {@code null}.
     */
    public String getFormat() {
        if (destroyed) {
            throw new IllegalStateException("This key is no longer valid");
        }
        return format;
    }

    /**
     * Calculates code for this secret key.
     *
     * @return A hash code calculated from the key bytes, the algorithm and the format.
     */
    public int hashCode() {
        int hash = Arrays.hashCode(keyBytes);
        hash = hash * 31 + (keyAlgorithm != null ? keyAlgorithm.hashCode() : 0);
        // getFormat() throws once the key is destroyed, so hashCode fails on a destroyed key.
        hash = hash * 31 + (getFormat() != null ? getFormat().hashCode() : 0);
        return hash;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
