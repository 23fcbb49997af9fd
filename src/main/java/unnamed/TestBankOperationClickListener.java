/*
 * Handles a debug-menu click by opening the operation screen for one fixed operation name. The
 * clicked view is ignored, and each click launches again with the menu activity as context.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;

/**
 * Debug-menu click handler that launches the bank's test operation ("testBankOperation") with no parameters and no aspects.
 */
public final class TestBankOperationClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public TestBankOperationClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The operation is named by its string alone, so this depends on the server knowing that
        // name.
        AspectExecuteOperationActivity.Launcher.launch(activity, new OperationInvocation("testBankOperation"), new Aspect[0]);
    }
}
