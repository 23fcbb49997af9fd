/*
 * Bundles an Android Context with a primary and a secondary ValueProvider in final fields,
 * assigned once by the constructor and read directly.
 */
package unnamed;

import android.content.Context;

public final class DependencyHolder {

    public final Context context;

    public final ValueProvider primaryProvider;

    public final ValueProvider secondaryProvider;

    public DependencyHolder(Context context, ValueProvider primaryProvider, ValueProvider secondaryProvider) {
        this.context = context;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

}
