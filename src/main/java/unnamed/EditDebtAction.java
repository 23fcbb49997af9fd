/*
 * A list item built on the swipe_action_edit layout. When executed, it starts
 * AspectExecuteOperationActivity from the given context, with an edit operation created from the
 * debt id and no aspects.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.debt.EditDebtOperation;

/**
 * Row action of a debt that opens the debt's editing operation.
 */
public final class EditDebtAction extends ListItem {
    public final Context context;
    public final String debtId;

    public EditDebtAction(Context context, String debtId) {
        super(R.layout.swipe_action_edit);
        this.context = context;
        this.debtId = debtId;
    }

    @Override
    public final void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context, EditDebtOperation.create(debtId), new Aspect[0]);
    }
}
