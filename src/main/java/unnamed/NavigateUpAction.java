/*
 * A navigation lambda that, given the auto-payment details fragment, passes a back press to its
 * activity's back-pressed dispatcher, just as if the user pressed back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.details.AutoPaymentDetailsFragment;

public final class NavigateUpAction extends Lambda implements Function1 {
    /**
     * It keeps no state, so this one shared instance serves every navigate-up request.
     */
    public static final NavigateUpAction INSTANCE = new NavigateUpAction(1);

    public NavigateUpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        AutoPaymentDetailsFragment fragment = (AutoPaymentDetailsFragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "$this$navigate");
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
