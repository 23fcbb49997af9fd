/*
 * Unchecked, so expansion code can throw it without declaring it; the two-argument form keeps the
 * underlying parse or computation error as the cause.
 */
package unnamed;

/**
 * A link template that can't be expanded: a malformed link or a placeholder that can't be parsed
 * or computed.
 */
public class TemplateException extends RuntimeException {
    public TemplateException(String message) {
        super(message);
    }

    public TemplateException(String message, Throwable cause) {
        super(message, cause);
    }
}
