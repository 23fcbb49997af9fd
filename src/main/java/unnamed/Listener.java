/*
 * Callback with one method that takes no arguments; the type parameter S is not used by it.
 */
package unnamed;

public interface Listener<S> {
    void onChanged();
}
