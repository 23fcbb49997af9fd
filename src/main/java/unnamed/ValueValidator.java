/*
 * Base for validators that test one value at a time. Subclasses implement isValid, and validate
 * takes the target and the value from the sink, skips empty input and records a named error when
 * the check fails.
 */
package unnamed;

/**
 * A validator with a message that judges one value at a time.
 */
public abstract class ValueValidator implements Validator {
    /**
     * Name given to each NamedContext this validator records.
     */
    public final String name;

    public abstract boolean isValid(Object obj);

    public ValueValidator(String str) {
        this.name = str;
    }

    /**
     * Records a NamedContext with this validator's name when a non-empty value fails isValid.
     */
    @Override
    public void validate(ValidationSink validationSink) {
        Object target = validationSink.target;
        // A ViewSource judges its own emptiness; any other target counts as empty only when the
        // value is null.
        boolean isValueField = target instanceof ViewSource;
        Object value = validationSink.value;
        // empty input is not validated
        if ((isValueField ? !((ViewSource) target).isEmpty() : value != null) && !isValid(value)) {
            validationSink.addError(new NamedContext(this.name, target));
        }
    }
}
