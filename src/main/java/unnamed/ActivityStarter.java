/*
 * Holds an explicit launch target, intent flags and extras; start builds an Intent for the class
 * from the given context, replaces its flags with the stored ones, adds the extras and starts it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityStarter implements ActivityNavigator.Action {

    public final Class activityClass;

    public final Bundle extras;

    public final int flags;

    public ActivityStarter(Class activityClass, int flags, Bundle extras) {
        this.activityClass = activityClass;
        this.flags = flags;
        this.extras = extras;
    }

    public final void start(Context ctx) {
        Intent intent = new Intent(ctx, activityClass);
        intent.setFlags(flags);
        intent.putExtras(extras);
        ctx.startActivity(intent);
    }
}
