package com.welrotec.android.secured;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;

/**
 * General implementation of the RSA private key interface.
 */
@KeepClass
public final class SerializablePrivateKeyImpl implements RSAPrivateKey, Serializable {
    private static final long serialVersionUID = 7776497482533790280L;
    /**
     * Name of the cryptography algorithm.
     *
     * @serial
     */
    private String algorithm;

    /**
     * Key data in the form specified by {@code PKCS#8} standard.
     *
     * @serial
     */
    private byte[] encoding;

    /**
     * Constructs an unitialized private key.
     *
     * @param algorithm Algorithm name.
     */
    public SerializablePrivateKeyImpl(final String algorithm) {
        // The encoding stays null until setEncoding is called, and getEncoded throws on a null
        // encoding.
        this.algorithm = algorithm;
    }

    /**
     * @return Algorithm name.
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Returns the key data in the specified form.
     *
     * @return Key data in {@code PKCS#8} format.
     */
    public byte[] getEncoded() {
        // Returns a copy, so callers cannot alter the stored encoding.
        final byte[] out = new byte[encoding.length];
        System.arraycopy(encoding, 0, out, 0, encoding.length);
        return out;
    }

    /**
     * Returns the name of key data format.
     *
     * @return Always {@code "PKCS#8"}.
     */
    public String getFormat() {
        return "PKCS#8";
    }

    private BigInteger privateExponent;
    private BigInteger modulus;

    /**
     * Returns the modulus of this key.
     *
     * @return Key modulus.
     */
    public BigInteger getModulus() { return modulus; }

    /**
     * Returns the private exponent of this key.
     *
     * @return Private exponent.
     */
    public BigInteger getPrivateExponent() { return privateExponent; }

    /**
     * Sets the algorithm name.
     *
     * @param algorithm Algorithm name.
     */
    public void setAlgorithm(final String algorithm) { this.algorithm = algorithm; }

    /**
     * Sets the key data in form specified in {@code PKCS#8}.
     *
     * @param encoding Key data in form specified in {@code PKCS#8}.
     */
    public void setEncoding(final byte[] encoding) {
        // Stores a copy, unlike the two-argument constructor, which keeps the caller's array.
        this.encoding = new byte[encoding.length];
        System.arraycopy(encoding, 0, this.encoding, 0, encoding.length);
    }

    /**
     * Constructs the private key with the specified algorithm and key data.
     *
     * @param algorithm Algorithm name.
     * @param encoding  Key data in the {@code PKCS#8} format.
     */
    public SerializablePrivateKeyImpl(final String algorithm, final byte[] encoding) {
        this.algorithm = algorithm;
        // The array is stored without copying, so the caller's later changes show through.
        this.encoding = encoding;
    }

    public SerializablePrivateKeyImpl(final PrivateKey key) {
        this(key.getAlgorithm(), key.getEncoded());
        // For non-RSA keys, the modulus and private exponent stay null.
        if (key instanceof RSAPrivateKey) {
            final RSAPrivateKey rsaKey = (RSAPrivateKey) key;
            this.privateExponent = rsaKey.getPrivateExponent();
            this.modulus = rsaKey.getModulus();
        }
    }
}
