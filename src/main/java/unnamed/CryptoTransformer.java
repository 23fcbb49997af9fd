/*
 * Two byte-array methods: one to encrypt, one to decrypt.
 */
package unnamed;

/**
 * Turns bytes into their encrypted form and back.
 */
public interface CryptoTransformer {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
