/*
 * getValue boxes the int given to the constructor into an Integer on every call.
 */
package unnamed;

/**
 * Default that is a fixed int.
 */
public final class IntValue implements DefaultValueProvider {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
