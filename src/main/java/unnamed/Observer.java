/*
 * The type parameter fixes the result type, while errors always come as a plain string.
 */
package unnamed;

/**
 * Receives the outcome of one NFC card read: the text read from the card, or the error message.
 */
public interface Observer<T> {
    void onCardRead(T result);

    void onReadError(String message);
}
