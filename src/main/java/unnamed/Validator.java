package unnamed;

public abstract class Validator implements UnbindingPolicy {
    public final String name;

    public abstract boolean isValid(Object obj);

    public Validator(String str) {
        this.name = str;
    }

    /**
     * Records a NamedContext with this validator's name when a non-empty value fails isValid.
     */
    @Override
    public void apply(ValidationSink validationSink) {
        Object target = validationSink.target;
        // A ValueField judges its own emptiness; any other target counts as empty only when the
        // value is null.
        boolean isValueField = target instanceof ValueField;
        Object value = validationSink.value;
        // empty input is not validated
        if ((isValueField ? !((ValueField) target).isEmpty() : value != null) && !isValid(value)) {
            validationSink.addError(new NamedContext(this.name, target));
        }
    }
}
