/*
 * Checked exception for failed expression evaluation, with an optional cause.
 */
package unnamed;

/**
 * An operation's expression could not be evaluated: no converter to the expected type, a failed
 * computed property or a broken condition.
 */
public class EvaluationException extends Exception {

    public EvaluationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public EvaluationException(String message, Throwable cause) {
        super(message, cause);
    }
}
