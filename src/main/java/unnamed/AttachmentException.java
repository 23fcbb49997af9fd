/*
 * Unchecked error for an attachment that can't be added, made either from a message with a reason
 * or from a wrapped cause.
 */
package unnamed;

/**
 * An attachment that can't be added, with the reason.
 */
public final class AttachmentException extends RuntimeException {
    public final AttachmentErrorType reason;

    public AttachmentException(String message, AttachmentErrorType reason) {
        super(message);
        this.reason = reason;
    }

    public AttachmentException(Throwable cause, String message) {
        super(message, cause);
        // A wrapped failure has no reason, so readers of reason must handle null.
        this.reason = null;
    }
}
