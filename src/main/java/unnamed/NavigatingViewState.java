/*
 * Each subclass owns a ScreenNavigator typed to its fragment, and bind attaches the screen to it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of a view model's error handler that shows the errors on its screen through the navigator.
 */
public abstract class NavigatingViewState<F extends Fragment> implements ErrorBinder {
    public final ScreenNavigator<F> navigator = new ScreenNavigator<>();

    @Override
    @SuppressWarnings("unchecked")
    public void bind(Fragment screen) {
        // The cast to F is unchecked and erased, so a fragment of the wrong type is not rejected
        // here and fails later where it is used as F.
        navigator.attach((F) screen);
    }
}
