/*
 * Lets a view register listeners, which receive true when the view gains focus and false when it
 * loses it.
 */
package unnamed;

/**
 * A view that tells listeners when it gains or loses focus.
 */
public interface FocusChangeNotifier {
    void addFocusChangeListener(Listener listener);

    interface Listener {
        void onFocusChanged(boolean focused);
    }
}
