package unnamed;

/**
 * Hears a view's pressed state change, before the view stores the new state.
 */
public interface PressedListener {

    void onPressedChanged(boolean pressed);
}
