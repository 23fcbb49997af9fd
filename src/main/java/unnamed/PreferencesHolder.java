/*
 * Holds the app-private app_preferences SharedPreferences file and reads or writes one boolean,
 * IS_ACTIVE, which reads as false until first set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public final boolean isActive() {
        return this.prefs.getBoolean("IS_ACTIVE", false);
    }

    public final void setActive(boolean active) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("IS_ACTIVE", active);
        // apply updates the in-memory value at once, so isActive sees it immediately, and writes
        // to disk in the background.
        editor.apply();
    }
}
