/*
 * Holds a transformation and both halves of a pair. encryptData and decryptData pick the key and
 * the block size and hand off to run, which makes a Cipher per call, calls doFinal once per block
 * and joins the outputs.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts with the public half of a key pair and decrypts with the private half. The data is
 * handled in blocks that fit the key: a padded RSA block carries at most the key size in bytes
 * less 11.
 */
public final class KeyPairCipher {
    public final String transformation;

    public final PrivateKey privateKey;

    public final PublicKey publicKey;

    public KeyPairCipher(String transformation, PrivateKey privateKey, PublicKey publicKey) {
        this.transformation = transformation;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public static byte[] encryptData(KeyPairCipher input, KeyConfig spec, byte[] data) {
        return run(input.transformation, Cipher.ENCRYPT_MODE, input.publicKey, spec.getKeySize() / 8 - 11, data);
    }

    public static byte[] decryptData(KeyPairCipher input, KeyConfig spec, byte[] data) {
        // Each encrypted block comes out as a whole key-size block, so decryption cuts the input
        // at exactly the key size in bytes: a 2048-bit key gives 256-byte cipher blocks against
        // 245-byte plain blocks.
        return run(input.transformation, Cipher.DECRYPT_MODE, input.privateKey, spec.getKeySize() / 8, data);
    }

    public static byte[] run(String transformation, int mode, Key key, int blockSize, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Empty data skips the loop and gives an empty array; the last block may be shorter
            // than blockSize.
            for (int offset = 0; offset < data.length; offset += blockSize) {
                out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            }
            return out.toByteArray();
        } catch (GeneralSecurityException | java.io.IOException e) {
            throw new KeyStoreException2(e);
        }
    }
}
