/*
 * Declares only a nested listener that is told whether an outcome succeeded.
 */
package unnamed;

public interface StateSource {
    interface Listener {
        void onResult(boolean succeeded);
    }
}
