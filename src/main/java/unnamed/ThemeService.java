/*
 * Stores the chosen theme by its enum name in a private preferences file and turns it into an
 * AppCompat night mode; the constructor, refresh and save all end in setDefaultNightMode, so the
 * app follows the stored or newly saved choice.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import ru.belnovia.dbo.client.android.theme.Theme;

/**
 * The theme the user picked in the profile: kept in the preferences and applied to the whole app
 * (the stored one as soon as the service is made).
 */
public final class ThemeService implements SessionService {
    private static final String PREFERENCES = "theme";
    private static final String KEY_THEME = "THEME";

    private final SharedPreferences preferences;

    public ThemeService(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        AppCompatDelegate.setDefaultNightMode(nightMode(current()));
    }

    public Theme current() {
        // With nothing stored this yields SYSTEM; a stored string that is no Theme constant's name
        // makes valueOf throw IllegalArgumentException.
        return Theme.valueOf(preferences.getString(KEY_THEME, Theme.SYSTEM.name()));
    }

    /** Applies the stored theme again before an activity is created or recreated. */
    @Override
    public void refresh() {
        AppCompatDelegate.setDefaultNightMode(nightMode(current()));
    }

    public void save(Theme theme) {
        // apply() writes in the background, and the mode is set at once from the argument rather
        // than read back.
        preferences.edit().putString(KEY_THEME, theme.name()).apply();
        AppCompatDelegate.setDefaultNightMode(nightMode(theme));
    }

    private static int nightMode(Theme theme) {
        switch (theme) {
            case LIGHT:
                return AppCompatDelegate.MODE_NIGHT_NO;
            case DARK:
                return AppCompatDelegate.MODE_NIGHT_YES;
            // Everything except LIGHT and DARK, SYSTEM included, follows the device setting.
            default:
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }
}
