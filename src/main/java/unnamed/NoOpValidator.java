/*
 * validate never writes to the sink, so no error is ever reported.
 */
package unnamed;

/**
 * Accepts every value: stands in for the rules of a hidden or read-only parameter.
 */
public final class NoOpValidator implements Validator {

    @Override
    public void validate(ValidationSink sink) {
    }
}
