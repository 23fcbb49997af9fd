/*
 * execute sets the paginator's content type to XLS and only then passes the paginator to the
 * activity's permissionsHelper, so whatever the helper runs sees XLS; the field stays XLS after
 * this call.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.resource.ResourceContentTypeMto;

import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;

/**
 * Menu action of the transactions history that exports it as XLS.
 */
public final class TransactionsMenuAction implements Action {
    public final TransactionsHistoryActivity activity;

    public TransactionsMenuAction(TransactionsHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.paginator.contentType = ResourceContentTypeMto.XLS;
        this.activity.permissionsHelper.execute(this.activity.paginator);
    }
}
