/*
 * Processing failure that passes an optional reason and cause straight to BaseProcessingException.
 */
package unnamed;

public final class ProcessingException extends BaseProcessingException {
    public ProcessingException() {
        super();
    }

    public ProcessingException(String reason, Exception cause) {
        super(reason, cause);
    }
}
