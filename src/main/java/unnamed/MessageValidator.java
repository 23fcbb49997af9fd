/*
 * A Validator that adds an error built from its message when the sink's target holds no value. The
 * error is built as a NamedContext of the message and the target.
 */
package unnamed;

/**
 * Reports the message when the field of a required parameter has no value.
 */
public final class MessageValidator implements Validator {
    public final String message;
    public String parameterId;

    public MessageValidator(String message) {
        this.message = message;
    }

    @Override
    public void validate(ValidationSink sink) {
        Object target = sink.target;
        // A ViewSource judges its own emptiness; any other target is empty only when the value is
        // null.
        boolean empty = target instanceof ViewSource ? ((ViewSource) target).isEmpty() : sink.value == null;
        if (empty) {
            // The error pairs the message with the target, so the failing field can be told apart
            // from others in the same sink.
            sink.addError(new NamedContext(message, target));
        }
    }
}
