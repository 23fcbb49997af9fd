/*
 * Holds what a foreground update needs: the foreground starter, the task runner, and the work spec
 * store taken from the database.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements ForegroundStateUpdater {
    public final ForegroundStarter foregroundProcessor;
    public final WorkTaskRunner workDescriptor;
    public final WorkSpecStore workSpecDao;

    static {
        // Registers the logger tag once, when the class loads.
        WorkLogger.createTag("WMFgUpdater");
    }

    @SuppressLint({"LambdaLast"})
    public WorkForegroundUpdater(WorkDatabase database, ForegroundStarter foregroundProcessor, WorkTaskRunner workDescriptor) {
        this.foregroundProcessor = foregroundProcessor;
        this.workDescriptor = workDescriptor;
        this.workSpecDao = database.u();
    }
}
