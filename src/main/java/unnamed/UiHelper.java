/*
 * showDialog shows an UpdateRequiredDialog only if none is up and ActivityStateChecker.isAlive
 * passes; a dead activity leaves the flag false, so a later call may still show one.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * Shows the user the dialog asking to update the app (the server no longer speaks this version's
 * protocol), at most one at a time.
 */
public final class UiHelper {

    public final AndroidApplication application;

    public final Handler handler;

    /**
     * Set while the dialog is shown; the dialog clears it when it goes away.
     */
    public volatile boolean dialogShown = false;

    public UiHelper(AndroidApplication application, Handler handler) {
        this.application = application;
        this.handler = handler;
    }

    /**
     * Synchronized with the flag check, so concurrent calls show one dialog at most.
     */
    public final synchronized void showDialog(Activity activity) {
        // volatile makes the dialog's reset of the flag visible to the next call on any thread.
        if (!dialogShown && ActivityStateChecker.isAlive(activity)) {
            dialogShown = true;
            new UpdateRequiredDialog(activity).show();
        }
    }
}
