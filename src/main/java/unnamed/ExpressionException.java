/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

/**
 * An expression that can't be parsed or evaluated.
 */
public class ExpressionException extends RuntimeException {
    public ExpressionException(String message) {
        super(message);
    }
}
