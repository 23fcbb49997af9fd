/*
 * Shows a confirmation dialog whose message is formatted with the auto-payment's name. It passes a
 * ConfirmClickListener that runs the supplied callback when the dialog invokes it. isAvailable
 * always returns true, so the action is always offered.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

/**
 * Действие, которое запрашивает подтверждение для автоплатежа.
 */
public final class ConfirmAutoPaymentAction extends ActivityResultHandler3
{

    public final Context context;
    public final AutoPaymentMto autoPayment;
    /**
     * Declared as Function0, but it is only ever assigned the constructor's
     * AutoPaymentDetailsCallback, which is why execute can cast it back.
     */
    public final Function0<Unit> onConfirm;

    public ConfirmAutoPaymentAction(Context context, AutoPaymentMto autoPayment, AutoPaymentDetailsCallback onConfirm)
    {
        Intrinsics.checkNotNullParameter(autoPayment, "autoPayment");
        this.context = context;
        this.autoPayment = autoPayment;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void execute()
    {
        Object[] nameArgs = new Object[]{this.autoPayment.getName()};
        Context context = this.context;
        // The payment name is the only format argument for the message string resource.
        String confirmationMsg = context.getString(2131886409, nameArgs);
        AlertDialogHelper.showConfirm(context, confirmationMsg, 2131886167, 2131886410, new ConfirmAutoPaymentAction.ConfirmClickListener((AutoPaymentDetailsCallback) this.onConfirm));
    }

    @Override
    public final boolean isAvailable()
    {
        return true;
    }



    /**
     * Non-static inner class, so each listener also keeps a reference to its enclosing action.
     */
    public final class ConfirmClickListener implements DialogInterface.OnClickListener
    {

        public final Function0<Unit> onConfirm;

        public ConfirmClickListener(AutoPaymentDetailsCallback onConfirm)
        {
            this.onConfirm = onConfirm;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The button index is ignored: any click routed to this listener runs onConfirm, and a
            // null dialog throws first.
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            this.onConfirm.invoke();
        }

    }
}
