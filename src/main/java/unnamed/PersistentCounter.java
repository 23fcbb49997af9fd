/*
 * Hands out increasing integers kept in default shared preferences under one key, so the count
 * survives restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PersistentCounter implements CounterSource {

    public final int defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public PersistentCounter(Context context, String str) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.key = str;
        this.defaultValue = 1000;
    }

    @Override
    public final int nextValue() {
        int i;
        synchronized (this) {
            i = this.preferences.getInt(this.key, this.defaultValue) + 1;
            // Starting from the default 1000, the first call returns 1001. When the next value
            // would be Integer.MAX_VALUE, it restarts at 1001.
            if (i == Integer.MAX_VALUE) {
                i = this.defaultValue + 1;
            }
            this.preferences.edit().putInt(this.key, i).apply();
        }
        return i;
    }
}
