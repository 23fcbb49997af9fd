package unnamed;

/**
 * Fixed spec: AES, CBC mode, PKCS7 padding, a key size of 256 and no digests.
 */
public final class AesCipherSpec implements KeyConfig {
    @Override
    public final String getAlgorithm() {
        return "AES";
    }

    @Override
    public final String getBlockModes() {
        return "CBC";
    }

    @Override
    public final String getEncryptionPaddings() {
        return "PKCS7Padding";
    }

    @Override
    public final String[] getDigests() {
        return new String[0];
    }

    @Override
    public final int getKeySize() {
        return 256;
    }
}
