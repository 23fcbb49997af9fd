/*
 * getValue returns the boolean given at construction, boxed as a Boolean.
 */
package unnamed;

/**
 * Default that is a fixed boolean.
 */
public final class BooleanValue implements DefaultValueProvider {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
