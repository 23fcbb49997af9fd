/*
 * Implementations pair a transformation string with the KeyConfig it needs.
 */
package unnamed;

/**
 * Cipher used to protect stored keys: its transformation and the kind of key it takes.
 */
public interface CipherParams {
    String getTransformation();

    KeyConfig getKeyType();
}
