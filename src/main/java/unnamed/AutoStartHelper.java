/*
 * Maps an Action to the matching intent of the detected maker policy; the detected policy is also
 * left in the static deviceHelper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Finds the running device's maker policy and builds the intent that opens that maker's settings
 * screen for an action.
 */
public final class AutoStartHelper {

    /**
     * Overwritten on every createIntent call; null when no maker policy was detected.
     */
    public static OemPolicy deviceHelper;

    public enum Action {
        ACTION_AUTOSTART,
        ACTION_POWERSAVING,
        ACTION_NOTIFICATIONS
    }

    private AutoStartHelper() {
    }

    /**
     * Gives null when the device has no known maker policy or the maker offers no screen for the
     * action.
     */
    public static Intent createIntent(Context context, Action action) {
        // Detection runs again on each call rather than being cached.
        deviceHelper = DeviceManufacturerHelper.detect();
        if (deviceHelper == null) {
            return null;
        }
        switch (action) {
            case ACTION_AUTOSTART:
                return deviceHelper.getAutoStartIntent(context);
            case ACTION_POWERSAVING:
                return deviceHelper.getDozeModeIntent(context);
            case ACTION_NOTIFICATIONS:
                return deviceHelper.getPowerSaverIntent(context);
            default:
                // Not reached by the three current constants; it keeps the switch total.
                return null;
        }
    }
}
