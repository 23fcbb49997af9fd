/*
 * Adapts an activity to Entity, so code that needs a context and a way to start activities for a
 * result can be handed an activity; both methods forward straight to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities for a result from the given activity.
 */
public final class StartForResultContext implements Entity {

    public final Activity activity;

    public StartForResultContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Context getContext() {
        return activity;
    }

    @Override
    public final void startActivityForResult2(Intent intent, int requestCode) {
        // The result arrives in the activity's onActivityResult under this request code, not
        // through this object.
        activity.startActivityForResult(intent, requestCode);
    }
}
