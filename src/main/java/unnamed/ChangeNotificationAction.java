package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.user.ChangeNotificationTypeOperation;

/**
 * Opens the change-notification-type operation for a result, but only when a host is attached.
 */
public final class ChangeNotificationAction extends ActionBase {
    @Override
    public final void execute() {
        if (this.host != null) {
            AspectExecuteOperationActivity.Launcher.launchForResult(this.host, ChangeNotificationTypeOperation.create(), this.requestCode, ViewFinder.noArgs());
        }
    }

    @Override
    public final boolean isAvailable() {
        // Always available; the execute method itself checks for a host.
        return true;
    }
}
