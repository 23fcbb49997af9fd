/*
 * Declares a typed holder with a nested builder; neither has members.
 */
package unnamed;

public interface ArrayHolder<V> {
    interface Builder<V> {
    }
}
