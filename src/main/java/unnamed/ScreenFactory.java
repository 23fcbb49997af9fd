/*
 * Takes a context and a redirect and returns the Action that opens its screen.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the action that opens the screen of a redirect.
 */
public interface ScreenFactory<T extends Redirect> {
    Action create(Context context, Redirect redirect);
}
