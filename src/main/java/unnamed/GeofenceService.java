/*
 * Maps a transition type to the protocol's ENTER or EXIT and sends it through the messenger,
 * blocking until the answer comes. Failures are logged and never thrown, so the caller cannot tell
 * a delivered report from a failed one.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.geofence.GeofenceTransitionMto;
import ru.belnovia.dbo.client.protocol.geofence.NotifyGeofenceTransitionRequest;

/**
 * Reports the device's entering or leaving a bank geofence to the server.
 */
public final class GeofenceService {

    public static final Logger2 LOG = LoggerFactory.getLogger(GeofenceService.class);

    public final Messenger messenger;

    public GeofenceService(Messenger messenger) {
        this.messenger = messenger;
    }

    /**
     * Sends the transition and waits for the answer; the caller runs on the job's worker thread.
     * Transition type 1 is an enter, any other an exit.
     */
    public final void handleTransition(int transitionType, String geofenceId) {
        GeofenceTransitionMto transition = transitionType == 1 ? GeofenceTransitionMto.ENTER : GeofenceTransitionMto.EXIT;
        try {
            // sendAndWait blocks the calling thread until the exchange ends or fails.
            messenger.sendAndWait(new NotifyGeofenceTransitionRequest(geofenceId, transition), new CachedEntry());
        } catch (Exception e) {
            // Every exception is caught and only logged, with the geofence id and the transition,
            // so one failed report does not end the caller's work.
            LOG.error("Unable to notify geofence '" + geofenceId + "' transition " + transition, e);
        }
    }
}
