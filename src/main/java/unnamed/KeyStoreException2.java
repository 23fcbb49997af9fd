/*
 * Extending RuntimeException lets key code wrap checked security and IO exceptions without
 * declaring them, as KeyConverter and KeyPairCipher do.
 */
package unnamed;

/**
 * Unchecked failure of a key store, key generator or cipher operation.
 */
public class KeyStoreException2 extends RuntimeException {

    public KeyStoreException2(String message) {
        super(message);
    }

    public KeyStoreException2(Throwable cause) {
        super(cause);
    }

    public KeyStoreException2(String message, Throwable cause) {
        super(message, cause);
    }
}
