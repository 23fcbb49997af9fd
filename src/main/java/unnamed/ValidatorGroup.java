/*
 * All validators share one sink, so errors accumulate; validators must be set before validate, and
 * an empty list adds nothing.
 */
package unnamed;

import java.util.List;

/**
 * Runs each of its validators on the field, in list order; every failing one adds its errors.
 */
public final class ValidatorGroup implements Validator {

    public boolean initialized;

    public List<Validator> validators;

    @Override
    public void validate(ValidationSink sink) {
        for (Validator validator : validators) {
            validator.validate(sink);
        }
    }
}
