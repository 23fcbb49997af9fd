/*
 * Turns an app component on or off through the package manager. It skips the call when the
 * component is already in the wanted state and only logs any failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class PackageEnabler {

    public static final String TAG = Logger3.createTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String disabled = "disabled";
        String str = TAG;
        try {
            String name = cls.getName();
            int componentEnabledSetting = context.getPackageManager()
                    .getComponentEnabledSetting(new ComponentName(context, name));
            // Only an explicit enabled setting (1) counts as on, so the default setting (0) with
            // enabled true is still written.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                Logger3.get().debug(str, "Skipping component enablement for " + cls.getName());
                return;
            }
            context.getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger3.get().debug(str, cls.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            Logger3 d = Logger3.get();
            String message = cls.getName() + "could not be " + (enabled ? "enabled" : disabled);
            // 3 is the debug log level
            if (((Logger3.DefaultLogger) d).loggingLevel <= 3) {
                Log.d(str, message, e);
            }
        }
    }
}
