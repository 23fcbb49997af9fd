package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;

/**
 * Opens auto-payment details for mode 0 and payment-basket details for any other mode. It passes
 * id to the screen and waits for a result under the inherited requestCode.
 */
public final class PaymentLaunchTask extends ActivityResultHandler3 {

    public final String id;
    public final int mode;

    public PaymentLaunchTask(int mode, Context context, String id) {
        super();
        this.mode = mode;

        // Mode 1 goes to PR.f with the basket key and every other mode with the auto-payment key.
        // id is stored the same way in both cases.
        switch (mode) {
            case 1:
                PR.f("paymentBasketId", id);
                this.id = id;
                break;
            default:
                PR.f("autoPaymentId", id);
                this.id = id;
                break;
        }
    }

    @Override
    public final void execute() {
        String str = this.id;
        switch (this.mode) {
            case 0: {
                int i = AutoPaymentDetailsActivity.R;
                PR.e("getStartContext(...)", this.pendingResult);
                int requestCode = this.requestCode;
                PR.f("autoPaymentId", str);
                // pendingResult serves as the start context. The id is attached before
                // startForResult so the opened screen receives it.
                ActivityLauncher2 launcher = new ActivityLauncher2(this.pendingResult, AutoPaymentDetailsActivity.class);
                launcher.withId(str);
                launcher.startForResult(requestCode);
                return;
            }
            default: {
                int i = PaymentBasketDetailsActivity.R;
                Entity pendingResult = this.pendingResult;
                PR.e("getStartContext(...)", pendingResult);
                int requestCode = this.requestCode;
                PR.f("basketId", str);
                ActivityLauncher2 launcher = new ActivityLauncher2(pendingResult, PaymentBasketDetailsActivity.class);
                launcher.withId(str);
                launcher.startForResult(requestCode);
                return;
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
