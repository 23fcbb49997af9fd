/*
 * Text provider subclass with a static table that maps each of the three Theme values (dark, light
 * and system) to a fixed integer; the constructor just forwards the context and map to
 * MappedTextProvider.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.theme.Theme;

public final class ThemeStyleMap extends MappedTextProvider {
    public static final HashMap THEME_STYLES;

    public ThemeStyleMap(Context context, HashMap hashMap) {
        super(context, hashMap);
    }

    static {
        HashMap hashMap = new HashMap();
        Preconditions.checkNotNull(hashMap, "Map must not be null!");
        hashMap.put(Theme.DARK, Integer.valueOf(2131886373));
        hashMap.put(Theme.LIGHT, Integer.valueOf(2131886521));
        hashMap.put(Theme.SYSTEM, Integer.valueOf(2131886401));
        THEME_STYLES = hashMap;
    }
}
