package unnamed;

/**
 * Checks the value in the sink and adds an error to the sink for each rule it breaks.
 */
public interface Validator {
    void validate(ValidationSink sink);
}
