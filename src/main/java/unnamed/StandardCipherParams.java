/*
 * Cipher parameters that build their transformation string from a key config and return that same
 * config unchanged.
 */
package unnamed;

/**
 * Cipher params built from a key spec: "algorithm/block mode/padding".
 */
public final class StandardCipherParams implements CipherParams {
    public final KeyConfig keyType;

    public StandardCipherParams(KeyConfig keyType) {
        this.keyType = keyType;
    }

    @Override
    public String getTransformation() {
        // Built anew on each call by joining the three config values with '/', in the order
        // Cipher.getInstance expects: algorithm, mode, padding.
        return keyType.getAlgorithm() + "/" + keyType.getBlockModes() + "/" + keyType.getEncryptionPaddings();
    }

    @Override
    public KeyConfig getKeyType() {
        return keyType;
    }
}
