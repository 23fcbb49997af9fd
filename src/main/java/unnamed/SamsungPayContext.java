/*
 * Carries the activity that launches Samsung Pay screens and receives their results.
 */
package unnamed;

import android.app.Activity;

/**
 * The screen that Samsung Pay actions start from; their results come back to it.
 */
public final class SamsungPayContext {

    public final Activity activity;

    public SamsungPayContext(Activity activity) {
        this.activity = activity;
    }
}
