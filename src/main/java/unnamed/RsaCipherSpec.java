/*
 * Describes an RSA key of a chosen size with PKCS1 padding and no digest or block mode.
 */
package unnamed;

/**
 * Default RSA key specification
 */
public final class RsaCipherSpec implements KeyConfig {
    public final int keySize;

    public RsaCipherSpec(int keySize) {
        this.keySize = keySize;
    }

    @Override
    public final String getAlgorithm() {
        return "RSA";
    }

    @Override
    public final String getEncryptionPaddings() {
        return "PKCS1Padding";
    }

    @Override
    public final String[] getDigests() {
        // Null rather than an empty array marks that no digest is configured.
        return null;
    }

    @Override
    public final String getBlockModes() {
        return null;
    }

    @Override
    public final int getKeySize() {
        return keySize;
    }
}
