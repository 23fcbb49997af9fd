/*
 * Interface whose bind receives the screen fragment so that errors can be shown on it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * An error handler that shows its errors on a screen: the screen binds itself once its view is
 * created.
 */
public interface ErrorBinder {
    void bind(Fragment screen);
}
