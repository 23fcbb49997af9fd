/*
 * Holds one refusal reason, TOO_LONG, which AttachmentException carries in its reason field.
 */
package unnamed;

/**
 * Why an attachment was refused.
 */
public enum AttachmentErrorType {
    TOO_LONG
}
