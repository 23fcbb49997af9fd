/*
 * Click handler that opens the operation screen from the given activity. It passes a
 * ProcessSbpOperation created from the literal "url" and an empty aspect list, and each click
 * launches it again.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.sbp.ProcessSbpOperation;

public final class ProcessSbpClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public ProcessSbpClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {

        AspectExecuteOperationActivity.Launcher.launch(
            activity,
            ProcessSbpOperation.create("url"),
            new Aspect[0]
        );
    }
}
