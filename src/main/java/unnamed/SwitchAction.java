/*
 * Runs one of two fixed menu actions, chosen by kind, on a target whose type depends on kind. A
 * target of the wrong type fails with ClassCastException only when execute runs, and any kind
 * other than 0 or 1 throws IllegalStateException there.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;

/**
 * Menu action of a screen; kind picks the action and target is the screen it acts on.
 * Kind 0: the dashboard's barcode scanner (pay by barcode).
 * Kind 1: the transactions history's export as PDF.
 */
public final class SwitchAction implements Action {
    public final int kind;
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((DashboardFragment) this.target).widgetsController.execute();
                return;
            case 1:
                TransactionsHistoryActivity activity = (TransactionsHistoryActivity) this.target;
                // The content type is set on the activity's paginator before permissionsHelper
                // receives it, so the paginator it gets already carries PDF, and the paginator
                // keeps PDF afterwards.
                activity.paginator.contentType = ResourceContentTypeMto.PDF;
                activity.permissionsHelper.execute(activity.paginator);
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + this.kind);
        }
    }
}
