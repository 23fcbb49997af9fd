package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

/**
 * Действие, которое запрашивает подтверждение для автоплатежа.
 */
public final class ConfirmAutoPaymentAction extends MenuAction
{

    public final Context context;
    public final AutoPaymentMto autoPayment;
    public final wJ<yF0> onConfirm;

    public ConfirmAutoPaymentAction(Context context, AutoPaymentMto autoPayment, AutoPaymentCallback onConfirm)
    {
        PR.f("autoPayment", autoPayment);
        this.context = context;
        this.autoPayment = autoPayment;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void execute()
    {
        Object[] nameArgs = new Object[]{this.autoPayment.getName()};
        Context context = this.context;
        String confirmationMsg = context.getString(2131886409, nameArgs);
        DialogFactory.showConfirmation(context, confirmationMsg, 2131886167, 2131886410, new ConfirmAutoPaymentAction.ConfirmClickListener((AutoPaymentCallback) this.onConfirm));
    }

    @Override
    public final boolean isAvailable()
    {
        return true;
    }



    public final class ConfirmClickListener implements DialogInterface.OnClickListener
    {

        public final wJ<yF0> onConfirm;

        public ConfirmClickListener(AutoPaymentCallback onConfirm)
        {
            this.onConfirm = onConfirm;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            PR.f("dialog", dialog);
            this.onConfirm.c();
        }

    }
}
