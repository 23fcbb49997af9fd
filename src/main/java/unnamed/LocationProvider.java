/*
 * Follows device location through listeners for the gps and network providers. The constructor
 * checks permission once and creates one LocationChangeListener per available provider among those
 * two, keyed by provider name. On each new fix, a listener compares the stored lastLocation with
 * the best last-known fix from all providers. When it decides to update, it stores that best fix
 * and passes the incoming location to every registered listener. Without permission
 * getBestLastLocation returns null, so after the first fix no further updates pass the check.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@PermissionRequirement({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
public final class LocationProvider implements LocationSource {

    public static final Logger2 LOG = LoggerFactory.getLogger(LocationProvider.class);

    // Null until the first accepted update; afterwards it holds the best last-known fix, not
    // necessarily the incoming one.
    public Location lastLocation;
    public final Context context;
    public final ArrayList listeners;
    public final HashMap providerListeners;
    public final boolean hasPermission;

    public final class LocationChangeListener extends LocationListenerAdapter {
        @Override
        public final void onLocationChanged(Location location) {
            Preconditions.checkNotNull(location, "'location' must not be null'");
            LOG.log("New location has come. Provider: " + location.getProvider());
            LocationProvider outerLocationProvider = LocationProvider.this;
            Location lastLocation = outerLocationProvider.lastLocation;
            Location bestLastLocation = outerLocationProvider.getBestLastLocation();
            boolean update = false;
            // With both fixes present, an update happens only when they lie closer together than
            // the smaller accuracy radius. For example, 30 m apart with accuracies of 50 m and 20
            // m gives 30 < 20, which is false, so there is no update. With no stored fix it always
            // updates; with a stored fix but no best fix it does not.
            if (lastLocation != null && bestLastLocation != null) {
                float distanceBetweenLastLocations = lastLocation.distanceTo(bestLastLocation);
                float accuracyCurrentLocation = lastLocation.getAccuracy();
                float accuracyBestLastLocation = bestLastLocation.getAccuracy();
                update = distanceBetweenLastLocations < Math.min(accuracyCurrentLocation, accuracyBestLastLocation);
            } else if (lastLocation == null) {
                update = true;
            }
            if (update) {
                // The best last-known fix is stored, while listeners receive the location that
                // just arrived.
                outerLocationProvider.lastLocation = outerLocationProvider.getBestLastLocation();
                Iterator it = LocationProvider.this.listeners.iterator();
                while (it.hasNext()) {
                    LocationListener listener = (LocationListener) it.next();
                    listener.onLocationChanged(location);
                }
            }
        }
    }

    public LocationProvider(Context context) {
        Preconditions.checkNotNull(context, "context must be not null");
        this.context = context;
        PreferenceManager.getDefaultSharedPreferences(context);
        this.listeners = new ArrayList();
        this.providerListeners = new HashMap();
        ContextPermissionDelegate evaluatorConfig = new ContextPermissionDelegate(context);
        PermissionManager permissionRegistry = new PermissionManager(evaluatorConfig);
        ParameterUtils.buildWithContext(this, permissionRegistry, context, LocationProvider.class);
        // Permission is read once here, so a permission granted later is not seen by this
        // instance.
        this.hasPermission = permissionRegistry.isGranted();
        // Only gps and network get a listener; any other provider is ignored here.
        if (((LocationManager) context.getSystemService("location")).getAllProviders() != null) {
            ArrayList arrayList = new ArrayList();
            if (((LocationManager) context.getSystemService("location")).getAllProviders().contains("gps")) {
                arrayList.add("gps");
            }
            if (((LocationManager) context.getSystemService("location")).getAllProviders().contains("network")) {
                arrayList.add("network");
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                this.providerListeners.put(str, new LocationChangeListener());
            }
        }
    }

    public final Location getBestLastLocation() {
        if (!this.hasPermission) {
            return null;
        }
        // Fixes taken after this cutoff, five seconds ago, count as recent.
        long currentTimeMillis = System.currentTimeMillis() - 5000;
        Context context = this.context;
        float accuracy = Float.MAX_VALUE;
        long j = Long.MIN_VALUE;
        Location bestLocation = null;
        Iterator it = ((LocationManager) context.getSystemService("location")).getAllProviders().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            Location lastKnownLocation = ((LocationManager) context.getSystemService("location")).getLastKnownLocation(str);
            if (lastKnownLocation != null) {
                float accuracy2 = lastKnownLocation.getAccuracy();
                long time = lastKnownLocation.getTime();
                // A recent fix with a smaller accuracy radius wins; for example, a recent 10 m fix
                // beats a recent 25 m one.
                if (time <= currentTimeMillis || accuracy2 >= accuracy) {
                    // an older fix is only taken while no recent one has been found
                    if (time >= currentTimeMillis || accuracy != Float.MAX_VALUE || time <= j) {
                        // Among older fixes the newest is kept: of fixes 8 s and 20 s old, the 8 s
                        // one is kept. A fix exactly at the cutoff fails both tests and is
                        // skipped.
                        continue;
                    }
                    bestLocation = lastKnownLocation;
                    j = time;
                } else {
                    accuracy = accuracy2;
                    bestLocation = lastKnownLocation;
                    j = time;
                }
            }
        }
        // Null when permission is missing or no provider has a usable fix.
        return bestLocation;
    }
}
