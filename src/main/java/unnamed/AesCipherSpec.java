package unnamed;

/**
 * Fixed spec: AES, CBC mode, PKCS7 padding, a count of 256 and no extra modes.
 */
public final class AesCipherSpec implements CipherSpec, Identifiable {
    @Override
    public final String getLabel() {
        return "AES";
    }

    @Override
    public final String getMode() {
        return "CBC";
    }

    @Override
    public final String getPadding() {
        return "PKCS7Padding";
    }

    @Override
    public final String[] getSupportedModes() {
        return new String[0];
    }

    @Override
    public final int getCount() {
        return 256;
    }
}
