package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD2 hasher (16-byte output) that CollectionsUtils.createHmac uses for HashAlgorithm.MD2; backed by the
 * platform's "MD2" MessageDigest.
 */
public final class Md4Digest extends HasherBase {

    private final MessageDigest digest;

    public Md4Digest() {
        super("MD2", 16);
        try {
            this.digest = MessageDigest.getInstance("MD2");
        } catch (NoSuchAlgorithmException e) {
            throw new KeyStoreException2(e);
        }
    }

    @Override
    public HasherBase updateByte(byte input) {
        digest.update(input);
        return this;
    }

    @Override
    public HasherBase updateRange(int len, byte[] input) {
        digest.update(input, 0, len);
        return this;
    }

    @Override
    public byte[] toBytes() {
        return digest.digest();
    }

    @Override
    public HasherBase copy() {
        digest.reset();
        return this;
    }
}
