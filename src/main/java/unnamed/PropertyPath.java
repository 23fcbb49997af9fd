/*
 * Wraps a path string and reads its value from any bean through FieldListBuilder.readPath, with no
 * parsing or caching here.
 */
package unnamed;

/**
 * A dotted property path of a bean (e.g. "nextPayment.date"), resolved by a
 * {@link FieldListBuilder}'s property resolver.
 */
public final class PropertyPath {

    public final String path;

    public PropertyPath(String path) {
        this.path = path;
    }

    /**
     * The value at the path; null when a step on the way is null.
     */
    public final Object getValue(Object bean) {
        return FieldListBuilder.readPath(bean, path);
    }
}
