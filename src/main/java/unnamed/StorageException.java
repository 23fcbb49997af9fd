/*
 * Subtype of KeyStoreException2 that passes message and cause on unchanged, so callers can catch
 * either type.
 */
package unnamed;

/**
 * Stored data could not be written or read back.
 */
public class StorageException extends KeyStoreException2 {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
