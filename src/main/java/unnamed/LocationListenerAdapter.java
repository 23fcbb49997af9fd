/*
 * The three empty bodies leave onLocationChanged as the only method a subclass must write.
 */
package unnamed;

import android.location.LocationListener;
import android.os.Bundle;

/**
 * A location listener that takes only the new fixes; provider and status changes are of no
 * interest to it.
 */
public abstract class LocationListenerAdapter implements LocationListener {
    /**
     * Status changes are dropped without any logging or forwarding.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
