/*
 * Checks a field's value against a predicate and reports failure through the sink.
 */
package unnamed;

/**
 * Adds its message as an error of the validated field when the condition does not hold for the
 * field's value.
 */
public final class ConditionValidator implements Validator {

    public final String message;

    public Predicate2 condition;

    public ConditionValidator(String message) {
        this.message = message;
    }

    @Override
    public void validate(ValidationSink sink) {
        // The condition must be set before validate runs, or a NullPointerException is thrown. The
        // error carries the sink's target, which ties it to the validated field.
        if (!condition.test(sink.value)) {
            sink.addError(new NamedContext(message, sink.target));
        }
    }
}
