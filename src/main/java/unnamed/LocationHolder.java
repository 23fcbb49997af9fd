/*
 * Holds the context and location manager used for location work, together with a mutable record
 * holding an enabled flag and a timestamp in milliseconds.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationHolder {

    public static final class LocationState {
        public boolean enabled;
        public long timestampMillis;
    }

    /**
     * Static slot for a shared holder; nothing in this class sets it.
     */
    public static LocationHolder instance;

    public final LocationState state = new LocationState();

    public final Context context;
    public final LocationManager locationManager;

    public LocationHolder(final Context context, final LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
