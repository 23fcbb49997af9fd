/*
 * Always returns the String given at construction as the default value, null included.
 */
package unnamed;

/**
 * Default that is a fixed String.
 */
public final class ClickHandler2 implements DefaultValueProvider {
    public final String value;

    public ClickHandler2(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
