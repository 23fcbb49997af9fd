/*
 * Declares one callback, onDismiss, taking no arguments and returning nothing.
 */
package unnamed;

public interface DismissCallback {
    void onDismiss();
}
