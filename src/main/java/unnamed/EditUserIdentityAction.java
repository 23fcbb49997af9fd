/*
 * List item that, when executed, starts the operation screen for editing the stored user identity.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.user.EditUserIdentityOperation;

public final class EditUserIdentityAction extends ListItem {
    public final Context context;
    public final String identity;

    public EditUserIdentityAction(Context context2, String str) {
        super(2131558817);
        this.context = context2;
        this.identity = str;
    }

    @Override // unnamed.ListItem
    public final void execute() {
        int i = AspectExecuteOperationActivity.REQUEST_CODE;
        // The invocation is built from the identity string given to the constructor and launched
        // from the stored context, together with the value from ViewFinder.appendRateApp().
        OperationInvocation invocation = EditUserIdentityOperation.create(this.identity);
        AspectExecuteOperationActivity.Launcher.launch(this.context, invocation, ViewFinder.appendRateApp());
    }
}
