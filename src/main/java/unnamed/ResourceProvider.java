/*
 * Holds the Android Context through which resource texts are looked up.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the texts of the app's resources.
 */
public final class ResourceProvider {

    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
