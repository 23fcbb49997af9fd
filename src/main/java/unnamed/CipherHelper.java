/*
 * Implements CryptoTransformer over a given SecretKey and transformation string, building each
 * cipher through CipherInitializer with the key and vector.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

/**
 * Encrypts with a secret key under a fresh random initialization vector, which is written before
 * the data with its length: [length of the vector (4 bytes)][vector][encrypted data].
 */
public final class CipherHelper implements CryptoTransformer {
    public final SecretKey key;
    public final String transformation;

    public CipherHelper(SecretKey key, String transformation) {
        this.key = key;
        this.transformation = transformation;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        byte[] nonce = new byte[16];
        // A new vector for each call, so equal plaintexts give different outputs.
        new SecureRandom().nextBytes(nonce);
        try {
            byte[] encrypted = new CipherInitializer(transformation, 1, key, nonce).initCipher().doFinal(data);
            // For example, 20 encrypted bytes give 4 + 16 + 20 = 40 bytes; ByteBuffer writes the
            // length big-endian, as decrypt reads it.
            return ByteBuffer.allocate(4 + nonce.length + encrypted.length).putInt(nonce.length).put(nonce).put(encrypted).array();
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new KeyStoreException2(e);
        }
    }

    @Override
    public byte[] decrypt(byte[] data) {
        int nonceLength = ByteBuffer.wrap(data, 0, 4).getInt();
        byte[] nonce = Arrays.copyOfRange(data, 4, 4 + nonceLength);
        try {
            // The encrypted part runs from offset 4 + nonceLength to the end; in the 40-byte
            // example that is bytes 20 to 39, after the first four bytes gave the length 16.
            return new CipherInitializer(transformation, 2, key, nonce).initCipher().doFinal(data, 4 + nonceLength, data.length - 4 - nonceLength);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new KeyStoreException2(e);
        }
    }
}
