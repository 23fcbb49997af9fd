/*
 * Declares a single callback with no arguments and no result, run through invoke.
 */
package unnamed;

public interface ActionCallback {
    void invoke();
}
