/*
 * Starts empty, or with one error from the second constructor; the list is final, but callers may
 * still add to it.
 */
package unnamed;

import java.util.LinkedList;

/**
 * The errors collected while the views' values were written back.
 */
public final class ValidationResult {

    public final LinkedList<Labeled2> errors = new LinkedList<>();

    public ValidationResult() {
    }

    public ValidationResult(Labeled2 error) {
        errors.add(error);
    }
}
