package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.dashboard.widget.manager.PersonalManagerActionsDialog;
import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;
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
        switch (kind) {
            case 2:
                PersonalManagerActionsDialog dialog = (PersonalManagerActionsDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                PersonalManagerMto personalManager = dialog.personalManager;
                if (personalManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("personalManager");
                    throw null;
                }
                // The manager's phone number goes to the clipboard, and the sheet closes.
                Context context = dialog.requireContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(personalManager.getFullName(), personalManager.getPhone()));
                    Toast.makeText(context, R.string.personal_manager_phone_copied, Toast.LENGTH_SHORT).show();
                } else {
                    ActivityStateChecker.LOG.warn("Unable to get system clipboard service");
                }
                Dialog sheet = dialog.getDialog();
                if (sheet != null) {
                    sheet.dismiss();
                }
                return;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
