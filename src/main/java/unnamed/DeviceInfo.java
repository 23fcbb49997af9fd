/*
 * Collects what the device reports about itself: an install id made once and kept in private
 * preferences, the phone and subscriber ids from the telephony service, the build's maker, model
 * and OS release, and the newest last known location. Every getter reads afresh on each call; only
 * the install id is stored. The private helpers check permissions first, so the telephony and
 * location getters return null when a permission is missing. Only the application context is kept,
 * so an activity passed in is not held.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Данные устройства, которые приложение передаёт серверу: идентификатор установки, телефонные
 * идентификаторы, модель, версия ОС и последнее известное местоположение.
 */
public final class DeviceInfo {

    public static final Logger2 LOG = LoggerFactory.getLogger(DeviceInfo.class);

    private static final String PREFERENCES = "device_info";
    private static final String DEVICE_ID_KEY = "device_id";

    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Идентификатор установки приложения: создаётся при первом обращении и хранится в настройках.
     */
    public final synchronized String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(DEVICE_ID_KEY, null);
        if (deviceId == null) {
            deviceId = IdGenerator.generateId();
            preferences.edit().putString(DEVICE_ID_KEY, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Returns null without the phone state permission or where the system no longer gives the id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getImei() {
        TelephonyManager telephony = getTelephonyManager();
        if (telephony == null) {
            return null;
        }
        try {
            // A SecurityException thrown despite the granted permission is caught below, logged
            // and turned into null.
            return telephony.getDeviceId();
        } catch (SecurityException e) {
            LOG.warn("Unable to get device IMEI", e);
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getImsi() {
        TelephonyManager telephony = getTelephonyManager();
        if (telephony == null) {
            return null;
        }
        try {
            // Handled like getImei: a refused subscriber id is logged and becomes null.
            return telephony.getSubscriberId();
        } catch (SecurityException e) {
            LOG.warn("Unable to get device IMSI", e);
            return null;
        }
    }

    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public final String getModel() {
        return Build.MODEL;
    }

    public final String getOs() {
        // Example: release 13 gives "Android 13".
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Широта последнего известного местоположения или null.
     */
    public final Double getLatitude() {
        Location location = getLastLocation();
        // Latitude and longitude each look the location up again, so if a newer fix arrives
        // between the two calls they can come from different fixes.
        return location != null ? location.getLatitude() : null;
    }

    /**
     * Долгота последнего известного местоположения или null.
     */
    public final Double getLongitude() {
        Location location = getLastLocation();
        return location != null ? location.getLongitude() : null;
    }

    private TelephonyManager getTelephonyManager() {
        // Without READ_PHONE_STATE no telephony service is handed out, which makes both id getters
        // return null.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint("MissingPermission")
    private Location getLastLocation() {
        // Either fine or coarse permission is enough; only with neither is no location read.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and the fix with the latest time wins.
        // Example: fixes timed 1000 and 2000 give the one at 2000. With no fix from any provider
        // the result stays null.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
