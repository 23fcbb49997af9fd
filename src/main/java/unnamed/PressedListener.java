/*
 * Listener interface with one callback carrying the new pressed state.
 */
package unnamed;

/**
 * Told when a view's pressed state changes.
 */
public interface PressedListener {
    void onPressedChanged(boolean pressed);
}
