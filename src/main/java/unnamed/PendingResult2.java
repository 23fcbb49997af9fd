/*
 * Abstract result type that declares only a nested callback for a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult2<R extends EventSetup> {
    public interface ResultCallback {
        void onResult(Status status);
    }
}
