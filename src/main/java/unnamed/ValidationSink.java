/*
 * value and target are fixed at construction; errors starts empty, and addError appends, keeping
 * order and duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The value under validation, the field it came from, and the errors found in it.
 */
public final class ValidationSink<T> {
    public final T value;
    public final Object target;
    public final List<Labeled2> errors = new ArrayList<>();

    public ValidationSink(T value, Object target) {
        this.value = value;
        this.target = target;
    }

    public void addError(Labeled2 error) {
        errors.add(error);
    }
}
