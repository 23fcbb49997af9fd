package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(Context context) {
        PR.f("context", context);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_preferences", 0);
        PR.e("getSharedPreferences(...)", sharedPreferences);
        this.prefs = sharedPreferences;
    }

    public final boolean isActive() {
        // A missing key reads as false.
        return this.prefs.getBoolean("IS_ACTIVE", false);
    }
}
