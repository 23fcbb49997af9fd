/*
 * Callable run against the work database: it fetches the ids the spec store lists for one work
 * spec id, appends them to a caller-supplied list, and returns the other store's lookup for the
 * same id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DependencyIdsCallable implements Callable {
    public final WorkManagerState workManager;
    /**
     * Owned by the caller; call adds to it without clearing, so running call twice appends the ids
     * twice.
     */
    public final ArrayList ids;
    public final String workSpecId;

    public DependencyIdsCallable(final WorkManagerState workManagerState, final ArrayList arrayList, final String str) {
        workManager = workManagerState;
        ids = arrayList;
        workSpecId = str;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = workManager.database;
        WorkSpecStore workSpecStore = workDatabase.v();
        String str = workSpecId;
        ArrayList arrayList = workSpecStore.getIds(str);
        ids.addAll(arrayList);
        // The lookup uses the same id that produced the ids above.
        return workDatabase.u().lookup(str);
    }
}
