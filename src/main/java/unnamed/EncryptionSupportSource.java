/*
 * The boxed Boolean lets callers tell a value that was never stored from a stored false.
 */
package unnamed;

/**
 * Gives the stored state of encryption support, or null when it was never stored.
 */
public interface EncryptionSupportSource {
    Boolean readEncryptionSupport();
}
