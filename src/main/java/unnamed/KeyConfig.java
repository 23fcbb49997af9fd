/*
 * getKeySize is in bits; KeyPairCipher divides it by 8 to size its blocks.
 */
package unnamed;

/**
 * Parameters of a key kept in the AndroidKeyStore: algorithm, paddings, digests, block modes and
 * key size.
 */
public interface KeyConfig {
    String getAlgorithm();

    String getEncryptionPaddings();

    String[] getDigests();

    String getBlockModes();

    int getKeySize();
}
