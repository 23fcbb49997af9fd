/*
 * Implemented by a view that exposes itself through getView and takes the two custom states as
 * boolean setters.
 */
package unnamed;

import android.view.View;

/**
 * A view with the extra drawable states error and custom focus, which selectors in its
 * background or text colour react to.
 */
public interface CustomStateView<T extends View> {

    T getView();

    void setCustomFocus(boolean customFocus);

    void setError(boolean error);
}
