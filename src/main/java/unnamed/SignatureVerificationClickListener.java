/*
 * A click handler passes the DebugMenuActivity to AspectExecuteOperationActivity.Launcher together
 * with a fixed operation invocation.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;

/**
 * Debug-menu click handler that launches the signature verification test operation ("signatureVerificationTestOperation") with no parameters and no aspects.
 */
public final class SignatureVerificationClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public SignatureVerificationClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Each click builds a new OperationInvocation and passes an empty array, not null, for the
        // aspects.
        AspectExecuteOperationActivity.Launcher.launch(activity, new OperationInvocation("signatureVerificationTestOperation"), new Aspect[0]);
    }
}
