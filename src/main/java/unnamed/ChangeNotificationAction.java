/*
 * An action that opens the operation screen for changing the notification type and expects a
 * result back under the stored request code.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.user.ChangeNotificationTypeOperation;

public final class ChangeNotificationAction extends ActivityResultHandler3 {
    @Override
    public final void execute() {
        // Without a pending result holder nothing is launched and the call returns silently.
        if (this.pendingResult != null) {
            AspectExecuteOperationActivity.Launcher.launchForResult(this.pendingResult, ChangeNotificationTypeOperation.create(), this.requestCode, new Aspect[0]);
        }
    }

    @Override
    public final boolean isAvailable() {
        // Always available; the execute method itself checks for a start context.
        return true;
    }
}
