/*
 * Adapts a fragment to Entity, so launches that expect a result go through the fragment rather
 * than through its activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts activities for a result from the given fragment, so the result comes back to the
 * fragment's onActivityResult.
 */
public final class Retained implements Entity {

    public final Fragment fragment;

    public Retained(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Context getContext() {
        // Null while the fragment is not attached to a context.
        return fragment.getContext();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void startActivityForResult2(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
