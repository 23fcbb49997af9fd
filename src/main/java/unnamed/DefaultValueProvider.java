/*
 * A single-method source for the fallback value.
 */
package unnamed;

/**
 * The value a listener method returns when it has no answer of its own.
 */
public interface DefaultValueProvider {
    Object getValue();
}
