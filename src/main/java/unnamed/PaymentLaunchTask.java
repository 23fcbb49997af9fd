/*
 * Opens either the auto-payment details screen or the payment basket details screen for an id and
 * waits for a result. In execute, mode 0 opens auto-payment details and any other mode opens
 * basket details. The start context and request code are fields of ActivityResultHandler3 that
 * execute reads, so they must be set before it runs.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentLaunchTask extends ActivityResultHandler3 {

    public final String id;
    public final int mode;

    public PaymentLaunchTask(int mode, Context context, String id) {
        super();
        this.mode = mode;

        // Mode 1 checks the id under the basket name and every other mode under the auto-payment name.
        // id is stored the same way in both cases.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(id, "paymentBasketId");
                this.id = id;
                break;
            default:
                Intrinsics.checkNotNullParameter(id, "autoPaymentId");
                this.id = id;
                break;
        }
    }

    @Override
    public final void execute() {
        String str = this.id;
        // The id check repeats the constructor's, so a null id still fails before any launch.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(this.pendingResult, "getStartContext(...)");
                int requestCode = this.requestCode;
                Intrinsics.checkNotNullParameter(str, "autoPaymentId");
                // pendingResult serves as the start context. The id is attached before
                // the start so the opened screen receives it.
                ActivityLauncher2 launcher = new ActivityLauncher2(this.pendingResult.getContext(), AutoPaymentDetailsActivity.class);
                launcher.put(str);
                // The request code is passed through unchanged with the built launch request.
                this.pendingResult.startActivityForResult2(launcher.build(), requestCode);
                return;
            }
            default: {
                // A null start context fails here with a NullPointerException before any screen is
                // built.
                Entity pendingResult = this.pendingResult;
                Intrinsics.checkNotNullExpressionValue(pendingResult, "getStartContext(...)");
                int requestCode = this.requestCode;
                Intrinsics.checkNotNullParameter(str, "basketId");
                ActivityLauncher2 launcher = new ActivityLauncher2(pendingResult.getContext(), PaymentBasketDetailsActivity.class);
                launcher.put(str);
                pendingResult.startActivityForResult2(launcher.build(), requestCode);
                return;
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        // Both branches return true, so the task reports itself available in every mode.
        switch (this.mode) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
