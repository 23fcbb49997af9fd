/*
 * Value holder pairing an event list with a byte payload, exposed through the EventBatch getters.
 * Equality, hashing and toString cover both fields, and the payload is compared by content rather
 * than by reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest extends EventBatch {

    public final Iterable<Event> events;
    public final byte[] extras;

    /**
     * Both arguments are stored as given, without copying, so later changes to the list or array
     * show through the getters.
     */
    public BackendRequest(ArrayList events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable<Event> getEvents() {
        return events;
    }

    @Override
    public final byte[] getPayload() {
        return extras;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof EventBatch) {
            EventBatch request = (EventBatch) o;
            // Another BackendRequest has its field read directly, while any other EventBatch
            // supplies bytes through getPayload; Arrays.equals treats two null arrays as equal.
            return events.equals(request.getEvents()) &&
                    Arrays.equals(extras, request instanceof BackendRequest ? ((BackendRequest) request).extras : request.getPayload());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XORing; with both hashes 0 the
        // result is 1000003 * 1000003, which wraps around in int.
        int h = 1;
        h *= 1000003;
        h ^= events.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(extras);
        return h;
    }

    @Override
    public final String toString() {
        return "BackendRequest{" +
                "events=" + events +
                ", extras=" + Arrays.toString(extras) +
                "}";
    }

    public BackendRequest() {
        throw null;
    }

}
