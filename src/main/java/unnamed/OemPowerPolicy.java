/*
 * Vendor power-management policy with two device families chosen by the constructor's variant: 0
 * selects the ASUS branch of every method, and any other value selects the ONEPLUS branch. Each
 * override switches on variant on its own, so the two behaviours share nothing but the class.
 * Detection compares the build brand, manufacturer and fingerprint with the vendor name. Settings
 * screens are reached through intents with explicit component names. Only the ASUS branch asks
 * PowerManager whether the app is exempt from battery optimisation, and it builds an intent only
 * while the app is not exempt.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

public final class OemPowerPolicy extends OemPolicy {

  /**
   * Fixed at construction; 0 means ASUS and every other value means ONEPLUS.
   */
  private final int variant;

  public OemPowerPolicy(int variant) {
    this.variant = variant;
  }

  @Override
  public boolean isVendorDevice() {
    switch (this.variant) {
      case 0:
        // A match on any one of brand, manufacturer or fingerprint is enough; evaluation stops at
        // the first true test.
        return Build.BRAND.equalsIgnoreCase(VendorType.ASUS.toString())
          || Build.MANUFACTURER.equalsIgnoreCase(VendorType.ASUS.toString())
          || Build.FINGERPRINT.toLowerCase().contains(VendorType.ASUS.toString());
      default:
        return Build.BRAND.equalsIgnoreCase(VendorType.ONEPLUS.toString())
          || Build.MANUFACTURER.equalsIgnoreCase(VendorType.ONEPLUS.toString())
          || Build.FINGERPRINT.toLowerCase().contains(VendorType.ONEPLUS.toString());
    }
  }

  @Override
  public VendorType getVendor() {
    switch (this.variant) {
      case 0:
        return VendorType.ASUS;
      default:
        return VendorType.ONEPLUS;
    }
  }

  @Override
  public boolean isAutoStartRequired() {
    // Only the ASUS variant reports that auto-start needs the user's action.
    switch (this.variant) {
      case 0:
        return true;
      default:
        return false;
    }
  }

  @Override
  public Intent getAutoStartIntent(Context context) {
    switch (this.variant) {
      case 0:
        Intent intent = CommonUtils.newDefaultIntent();
        // Marks the intent with a showNotice extra set to true and aims it at the vendor's
        // auto-start screen by its explicit component name.
        intent.putExtra("showNotice", true);
        intent.setComponent(new ComponentName(
          "com.asus.mobilemanager",
          "com.asus.mobilemanager.autostart.AutoStartActivity"));
        return intent;
      default:
        intent = CommonUtils.newDefaultIntent();
        intent.setComponent(new ComponentName("com.oneplus.security",
          "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"));
        return intent;
    }
  }

  @Override
  public String getAutoStartMessage(Context context) {
    switch (this.variant) {
      case 0:
        // Neither variant supplies a message, so callers always get null.
        return null;
      default:
        return null;
    }
  }

  @Override
  public boolean isDozeModeSupported() {
    // Both variants report doze mode as supported.
    switch (this.variant) {
      case 0:
        return true;
      default:
        return true;
    }
  }

  @Override
  public Intent getDozeModeIntent(Context context) {
    switch (this.variant) {
      case 0:
        Intent intent = null;
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // An intent is built only while the app is not yet exempt. Otherwise the method logs and
        // returns null, so callers also get null for an app that is already exempt.
        if (!pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
          intent = CommonUtils.newDefaultIntent();
          // This action opens the system battery optimisation settings, and the package: URI names
          // this app.
          intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
          intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
          Log.i(OemPowerPolicy.class.getName(), "getActionDozeModeApp is already enable to ignore doze battery optimization");
        }
        return intent;
      default:
        return null;
    }
  }

  @Override
  public boolean isIgnoringBatteryOptimizations(Context context) {
    switch (this.variant) {
      case 0:
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The ONEPLUS variant returns false without querying PowerManager.
        return pm.isIgnoringBatteryOptimizations(context.getPackageName());
      default:
        return false;
    }
  }

  @Override
  public Intent getPowerSaverIntent(Context context) {
    switch (this.variant) {
      case 0:
        // Only the ASUS variant has a power-saver screen; the other variant returns null.
        Intent intent = CommonUtils.newDefaultIntent();
        intent.putExtra("showNotice", true);
        intent.setComponent(new ComponentName(
          "com.asus.mobilemanager",
          "com.asus.mobilemanager.entry.FunctionActivity"));
        return intent;
      default:
        return null;
    }
  }
}
