/*
 * Holds the activity exactly as given; the constructor accepts null and checks nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * The operation frame's stage-event host: the activity the frame's stages and field binders run in.
 */
public final class StageEventDispatcher {

    public final Activity activity;

    public StageEventDispatcher(Activity activity) {
        this.activity = activity;
    }
}
