/*
 * A static set of lower-cased string pairs, filled with two entries once when the class loads; the
 * class adds no methods of its own.
 */
package unnamed;

import android.util.Pair;

import java.util.HashSet;
import java.util.Locale;

// Lower-cased pairs of device identifiers this quirk applies to.
public class DeviceQuirks implements DeviceFilter {
    public static final HashSet quirks = new HashSet<>();

    static {
        // A fixed Locale.US keeps the lower-casing the same whatever the device locale is.
        Locale locale = Locale.US;
        quirks.add(new Pair<>("sprd".toLowerCase(locale), "lemp".toLowerCase(locale)));
        quirks.add(new Pair<>("sprd".toLowerCase(locale), "DM20C".toLowerCase(locale)));
    }
}
