/*
 * Unchecked, like its KeyStoreException2 parent; carries only a message.
 */
package unnamed;

/**
 * No key is stored under the alias asked for.
 */
public class KeyNotFoundException extends KeyStoreException2 {
    public KeyNotFoundException(String message) {
        super(message);
    }
}
