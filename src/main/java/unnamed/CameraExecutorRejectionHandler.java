/*
 * Logs an error for any task the camera thread pool rejects and does nothing else, so the rejected
 * runnable is dropped and no exception reaches the code that submitted it.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.annotation.NonNull;

public final class CameraExecutorRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(@NonNull Runnable r, @NonNull ThreadPoolExecutor executor) {
        AppLog.logError("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }

}
