/*
 * Unchecked, so methods that throw it need not declare it.
 */
package unnamed;

/**
 * A cipher failed to encrypt or decrypt.
 */
public class CryptoException extends RuntimeException {

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
