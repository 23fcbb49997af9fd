/*
 * getValue returns null on every call and keeps no state.
 */
package unnamed;

/**
 * Default of a void method: nothing.
 */
public final class VoidValue implements DefaultValueProvider {
    @Override
    public Object getValue() {
        return null;
    }
}
