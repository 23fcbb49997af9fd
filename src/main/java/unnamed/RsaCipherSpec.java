package unnamed;

/**
 * Default RSA key specification
 */
public final class RsaCipherSpec implements CipherSpec, KeyType {
    public final int keySize;

    public RsaCipherSpec(int keySize) {
        this.keySize = keySize;
    }

    @Override
    public final String getAlgorithm() {
        return "RSA";
    }

    @Override
    public final String getPadding() {
        return "PKCS1Padding";
    }

    @Override
    public final String[] getOptions() {
        return null;
    }

    @Override
    public final String getProvider() {
        return null;
    }

    @Override
    public final int getKeySize() {
        return keySize;
    }
}
