/*
 * Works in steps: setup stores the host and request code, execute starts the settings operation
 * for a result under that code, and onResult later decides whether to reload.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.loyalty.ChangeLoyaltyProgramSettingsOperation;

/**
 * Starts the loyalty program settings operation for a result; when it completes, onReload runs (the
 * cashback screen reloads its partners). The host and request code come from the activity result
 * registry it is registered with.
 */
public final class ChangeLoyaltyProgramAction implements Action, IdentifiedView {

    public Action onReload;
    public Entity host;
    public int requestCode;

    @Override
    public void setup(Entity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        AspectExecuteOperationActivity.Launcher.launchForResult(host, ChangeLoyaltyProgramSettingsOperation.create(), requestCode, new Aspect[0]);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, and a null onReload both leave the screen as it
        // is; the requestCode argument is not checked here.
        if (resultCode == Activity.RESULT_OK && onReload != null) {
            onReload.execute();
        }
    }
}
