/*
 * loadPrivateKey returns Object, so callers must cast the result.
 */
package unnamed;

/**
 * Supplies the private key kept under an alias in a key store.
 */
public interface KeySupplier {

    Object loadPrivateKey();
}
