package com.welrotec.android.storage.secured;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Serializable implementation of the RSA key.
 */
@Deprecated
@KeepClass
public final class SerializableRSAPublicKey implements RSAPublicKey, Serializable {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 7179022516819534075L;

    /**
     * Algorithm.
     *
     * @serial
     */
    private String algorithm;

    /**
     * Key data.
     *
     * @serial
     */
    private byte[] encoding;

    /**
     * Constructs an instance of the key with the given algorithm.
     *
     * @param algorithm Algorithm.
     */
    public SerializableRSAPublicKey(final String algorithm) {
        super();
        // The encoding stays null, so getEncoded throws until setEncoding is called.
        this.algorithm = algorithm;
    }

    /**
     * Returns the algorithm.
     *
     * @return Algorithm.
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Returns the key data as a copy.
     *
     * @return Key data.
     */
    public byte[] getEncoded() {
        //noinspection MismatchedReadAndWriteOfArray
        final byte[] out = new byte[encoding.length];
        // Returns a copy, so callers cannot alter the stored encoding.
        System.arraycopy(encoding, 0, out, 0, out.length);
        return out;
    }

    /**
     * Returns the key data format.
     *
     * @return Key data format.
     */
    public String getFormat() {
        return "X.509";
    }

    /**
     * Returns the modulus.
     *
     * @return Modulus.
     */
    public BigInteger getModulus() {
        return modulus;
    }

    /**
     * Returns the public exponent.
     *
     * @return Public exponent.
     */
    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    /**
     * Sets the algorithm.
     *
     * @param algorithm Algorithm
     */
    public void setAlgorithm(final String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Sets the key data.
     *
     * @param encoding Key data.
     */
    public void setEncoding(final byte[] encoding) {
        this.encoding = new byte[encoding.length];
        // Stores a copy of the caller's array.
        System.arraycopy(encoding, 0, this.encoding, 0, this.encoding.length);
    }

    /**
     * Constructs an instance of the key with the given algorithm and key data.
     *
     * @param algorithm Algorithm.
     * @param encoding  Key data.
     */
    public SerializableRSAPublicKey(final String algorithm, final byte[] encoding) {
        super();
        // The array is stored without copying.
        this.encoding = encoding;
        this.algorithm = algorithm;
    }

    private BigInteger publicExponent;
    private BigInteger modulus;

    /**
     * Constructs an instance of the key with the given key details.
     *
     * @param key Original key.
     */
    public SerializableRSAPublicKey(final PublicKey key) {
        this(key.getAlgorithm(), key.getEncoded());
        // For non-RSA keys, the modulus and public exponent stay null.
        if (key instanceof RSAPublicKey) {
            this.publicExponent = ((RSAPublicKey) key).getPublicExponent();
            this.modulus = ((RSAPublicKey) key).getModulus();
        }
    }

    /**
     * Chooses the four-argument constructor, so the exponent and modulus are always taken from the
     * key.
     */
    public SerializableRSAPublicKey(final RSAPublicKey key) {
        this(key.getEncoded(), key.getAlgorithm(), key.getPublicExponent(), key.getModulus());
    }

    public SerializableRSAPublicKey(
            final byte[] encoding,
            final String algorithm,
            final BigInteger publicExponent,
            final BigInteger modulus
    ) {
        // The array is stored without copying.
        this.encoding = encoding;
        this.algorithm = algorithm;
        this.publicExponent = publicExponent;
        this.modulus = modulus;
    }
}
