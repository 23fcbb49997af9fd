package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The other role of WrappedValue (play-services-location's geofence removal call), library
 * internals the app never runs.
 */
public final class WrappedValue implements OperationCallback {

    public Object value;

    @Override
    public void accept(Object obj, Object obj2) {
        PendingResult s = (PendingResult) obj2;
        ServiceClient client = (ServiceClient) obj;
        List list = (List) value;
        // The list must be non-null and non-empty before a request is built.
        Preconditions.checkNotNull(list, "geofence can't be null.");
        Preconditions.checkArgument(!list.isEmpty(), "Geofences must contains at least one id.");
        // The request takes an ArrayList, so any other List implementation fails this cast.
        GeofenceRemovalRequest request = new GeofenceRemovalRequest((ArrayList) list, null, "");
        // Throws NullPointerException on a null client before any request is sent.
        client.getClass();
        // Uses the newer removal call when the client reports the feature, and the legacy call
        // otherwise.
        if (client.hasFeature(ClientFeatures.geofenceRemoval)) {
            ((GeofenceService) client.getService()).removeGeofences(request, new RemovalCallback(s));
        } else {
            ((GeofenceService) client.getService()).removeGeofencesLegacy(request, new LegacyRemovalCallback(s));
        }
    }
}
