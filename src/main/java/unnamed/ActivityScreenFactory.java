/*
 * Supplies permission delegates for Activity targets by wrapping each target in an
 * ActivityCallback.
 */
package unnamed;

import android.app.Activity;

public final class ActivityScreenFactory implements DelegateFactory {
    @Override
    public final Class<Activity> targetClass() {
        return Activity.class;
    }

    @Override
    public final PermissionDelegate create(Object target) {
        // A target that is not an Activity fails here with ClassCastException.
        Activity activity = (Activity) target;
        return new ActivityCallback(activity);
    }
}
