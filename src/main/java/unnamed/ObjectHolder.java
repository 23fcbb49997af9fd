/*
 * Wraps one value, which may be null, in a final field that never changes.
 */
package unnamed;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
