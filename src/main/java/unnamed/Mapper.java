/*
 * Declares a single-method contract that turns a TypeRegistry into some result object.
 */
package unnamed;

public interface Mapper<T> {
    public abstract Object map(final TypeRegistry typeRegistry);
}
