/*
 * Recolours the positive button of a form's alert dialog once the dialog is shown. It runs on show
 * because an AlertDialog has no buttons to return before it is created. It quietly does nothing if
 * the form holds no dialog or the dialog has no positive button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.operation.unified.input.UnifiedInputStepForm;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public DialogShowListener(final UnifiedInputStepForm form, final Context context) {
        this.form = form;
        this.context = context;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        int ZERO = UnifiedInputStepForm.ZERO;
        final var form = this.form;
        NullChecks.checkParameter("this$0", form);
        final var context = this.context;
        NullChecks.checkParameter("$context", context);
        AlertDialog dialog2 = form.alertDialog;
        if (dialog2 != null) {
            final TextView button = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // The colour comes from a colour resource, resolved against the stored context.
                button.setTextColor(ResourceCompat.ColorAccess.getColor(context,
                   2131100542));
            }
        }
    }

    public final UnifiedInputStepForm form;
    public final Context context;
}
