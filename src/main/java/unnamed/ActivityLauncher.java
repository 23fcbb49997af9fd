/*
 * Holds the host and request code that a result registry hands over, so a subclass can start its
 * screen from that host and match the answer by code. The callback and context are fixed at
 * construction, while setup may run again and replace both stored values.
 */
package unnamed;

import android.content.Context;

/**
 * Launcher of a screen that a step starts for a result. The step's result registry gives it the
 * host that starts the screen and the request code (setup); the screen's result comes back
 * through onResult and goes to the callback.
 */
public abstract class ActivityLauncher implements IdentifiedView {

    public final Context context;

    public final FileStore callback;

    /**
     * Host that starts the screen; null until setup.
     */
    public Entity resultContext;

    /**
     * Request code the screen is started with.
     */
    public int launchInput;

    public ActivityLauncher(Context context, FileStore callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Final, so every subclass stores the host and code the same way; launch takes them as
     * parameters, so it does not depend on setup having run.
     */
    @Override
    public final void setup(Entity host, int requestCode) {
        this.resultContext = host;
        this.launchInput = requestCode;
    }

    public abstract void launch(Entity host, int requestCode);
}
