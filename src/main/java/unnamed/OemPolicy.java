/*
 * An abstract class with no state, so every answer and intent comes from a subclass. Only the
 * methods that build intents or texts, or check battery optimization, take a Context; the
 * yes-or-no questions about the device and vendor need none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A device maker's power policy: tells whether the running device is that maker's and builds the
 * intents that open its auto-start, battery optimization and power saver screens.
 */
public abstract class OemPolicy {

  public abstract boolean isVendorDevice();

  public abstract VendorType getVendor();

  public abstract boolean isAutoStartRequired();

  public abstract Intent getAutoStartIntent(Context context);

  public abstract String getAutoStartMessage(Context context);

  public abstract boolean isDozeModeSupported();

  public abstract Intent getDozeModeIntent(Context context);

  public abstract boolean isIgnoringBatteryOptimizations(Context context);

  public abstract Intent getPowerSaverIntent(Context context);
}
