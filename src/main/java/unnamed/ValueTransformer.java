package unnamed;

/**
 * Moves values between an object and the views bound to its properties.
 */
public interface ValueTransformer<T> {

    /**
     * Shows the values of obj in the views.
     */
    void reset(T obj);

    /**
     * Writes the views' values into obj and adds the errors found to result, which it returns.
     */
    ValidationResult update(T obj, ValidationResult result);

    /**
     * Writes the views' values into data and fails when any value is invalid.
     */
    T snapshot(T data);
}
