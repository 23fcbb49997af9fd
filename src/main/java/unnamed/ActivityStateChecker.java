package unnamed;

import android.app.Activity;

import ru.belnovia.dbo.client.android.R;

/**
 * Checks of an activity's state before work that touches its windows, and the extra drawable
 * states of the custom-state views.
 */
public final class ActivityStateChecker {

    /**
     * An activity is alive while it exists and is neither finishing nor destroyed; only then may
     * it show dialogs or start other screens.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Returns the states to merge into a view's drawable state, in the order error, custom focus,
     * permission denied, or null when none is set so the view keeps its own states.
     */
    public static int[] getDrawableStates(boolean error, boolean customFocus, boolean permissionDenied) {
        int count = (error ? 1 : 0) + (customFocus ? 1 : 0) + (permissionDenied ? 1 : 0);
        if (count == 0) {
            return null;
        }
        int[] states = new int[count];
        int i = 0;
        if (error) {
            states[i++] = R.attr.state_error;
        }
        if (customFocus) {
            states[i++] = R.attr.state_custom_focus;
        }
        if (permissionDenied) {
            states[i] = R.attr.state_permission_denied;
        }
        return states;
    }
}
