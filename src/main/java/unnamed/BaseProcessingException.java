/*
 * Checked exception, made either bare or with a reason and the exception that caused it.
 */
package unnamed;

public class BaseProcessingException extends Exception {
    public BaseProcessingException() {
        super();
    }

    public BaseProcessingException(String reason, Exception cause) {
        super(reason, cause);
    }
}
