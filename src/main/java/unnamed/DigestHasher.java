/*
 * Adapts a java.security.MessageDigest to HasherBase. The update methods feed bytes into the
 * digest, and toBytes or doFinal complete the hash. A hasher comes either from an existing digest
 * or from forAlgorithm by algorithm name.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHasher extends HasherBase {

    /** The digest that provides the underlying hash implementation. */
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        // The base class receives the algorithm name and the output length in bytes, for example
        // 32 for SHA-256.
        super(digest.getAlgorithm(), digest.getDigestLength());
        this.digest = digest;
    }

    /**
     * Creates a new hasher backed by the specified algorithm.
     */
    public static DigestHasher forAlgorithm(String algorithm) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException is wrapped, so a caller naming an unsupported
            // algorithm gets a KeyStoreException2 instead.
            throw new KeyStoreException2(e);
        }
        return new DigestHasher(md);
    }

    @Override
    public byte[] toBytes() {
        // MessageDigest.digest() finishes the hash and resets the digest, so the next update
        // starts a new hash.
        return digest.digest();
    }

    @Override
    public byte[] doFinal(byte... bytes) {
        // Works like update(bytes) followed by digest(), and also leaves the digest reset
        // afterwards.
        return digest.digest(bytes);
    }

    @Override
    public HasherBase copy() {
        digest.reset();
        return this;
    }

    @Override
    public void update(byte... bytes) {
            digest.update(bytes);
    }

    @Override
    public HasherBase updateByte(byte b) {
        digest.update(b);
        return this;
    }

    @Override
    public HasherBase updateRange(int len, byte[] b) {
        // Only the first len bytes of b are hashed, always starting at offset 0.
        digest.update(b, 0, len);
        return this;
    }
}
