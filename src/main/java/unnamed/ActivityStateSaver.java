/*
 * Implements mq0.b so that a() hands back a new, empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityStateSaver implements mq0.b {

    public final AppCompatActivity activity;
    public ActivityStateSaver(final AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle a() {
        final Bundle bundle = new Bundle();
        // Dereferences the z() result, so a null there throws before any bundle is returned.
        activity.z().getClass();
        return bundle;
    }
}
