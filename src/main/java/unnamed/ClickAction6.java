/*
 * One OnClickListener class serves several screens. The int kind, chosen at construction, selects
 * a switch branch, and that branch casts target to the type it needs before acting. A kind with no
 * branch throws IllegalStateException, so a listener built with an unknown kind fails only when it
 * is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.TransactionsHistoryActivity;
import ru.belnovia.dbo.client.android.ui.history.filter.picker.AbstractFilterPicker;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.product.statement.ProductStatementsActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileFragment;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;
import ru.belnovia.dbo.client.protocol.user.ChangePasswordOperation;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for many screens: kind picks the action and target is the object it acts on, cast
 * to the type that kind expects.
 */
public final class ClickAction6 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target of the wrong type for its kind fails with ClassCastException at the cast,
        // before any action runs.
        switch (kind) {
            case 0:
                // A click on a filter row opens that row's picker with its current state.
                AbstractFilterPicker picker = (AbstractFilterPicker) target;
                // The picker is started with its own navigator, request code and current state,
                // all read from the same object.
                picker.startPicker(picker.navigator, picker.requestCode, picker.getState());
                return;
            case 2:
                PersonalManagerActionsDialog dialog = (PersonalManagerActionsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PersonalManagerMto personalManager = dialog.personalManager;
                // Throws when the manager was never set, before any clipboard work.
                if (personalManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("personalManager");
                    throw null;
                }
                // The manager's phone number goes to the clipboard, and the sheet closes.
                Context context = dialog.requireContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service only a warning is logged and no toast shows; the
                // sheet is still dismissed below.
                if (clipboard != null) {
                    // The full name is the clip's label and the phone number its text.
                    clipboard.setPrimaryClip(ClipData.newPlainText(personalManager.getFullName(), personalManager.getPhone()));
                    Toast.makeText(context, R.string.personal_manager_phone_copied, Toast.LENGTH_SHORT).show();
                } else {
                    ActivityStateChecker.LOG.warn("Unable to get system clipboard service");
                }
                Dialog sheet = dialog.getDialog();
                // getDialog is null when the fragment has no dialog, and the dismissal is then
                // skipped.
                if (sheet != null) {
                    sheet.dismiss();
                }
                return;
            case 10:
                // The baskets row of the payments widget's templates tab opens the baskets screen.
                new OpenPaymentBasketsAction(((View) target).getContext()).execute();
                return;
            case 11:
                // The select icon switches the statement list to checking rows.
                ((ProductStatementsActivity) target).setMode(ViewState.CHECKABLE);
                return;
            case 12: {
                // The profile's password row starts the password change.
                ProfileFragment fragment = (ProfileFragment) target;
                // Launched without a result request, with an empty Aspect array.
                AspectExecuteOperationActivity.Launcher.launch(fragment.requireContext(), ChangePasswordOperation.create(), new Aspect[0]);
                return;
            }
            case 15:
                // The filter icon opens the filter screen, as the filter description does.
                TransactionsHistoryActivity activity = (TransactionsHistoryActivity) target;
                // An inner-class listener bound to this activity, so onFilter acts on it.
                activity.new FilterClickListener().onFilter();
                return;
            default:
                // Any kind without a case, such as 1, ends here.
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
