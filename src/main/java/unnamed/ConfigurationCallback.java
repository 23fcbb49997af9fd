/*
 * Forwards progress visibility to the guest main activity.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.MainActivity;

/**
 * Progress listener of the guest main activity.
 */
public final class ConfigurationCallback implements ProgressListener {

    public final MainActivity activity;

    public ConfigurationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        // Delegates to a static method on MainActivity, passing the stored activity and the flag.
        MainActivity.setProgressVisibility(activity, visible);
    }
}
