/*
 * The intent is worked out from the Context passed in at each call, not stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Gives the intent a push launcher opens, worked out when the launcher runs.
 */
public interface IntentResolver {

    Intent resolve(Context context);
}
