/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class UnexpectedStateException extends RuntimeException {

    public UnexpectedStateException(String message) {
        super(message);
    }

}
