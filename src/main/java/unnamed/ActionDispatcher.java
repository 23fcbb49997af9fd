/*
 * A one-argument callback whose behaviour depends on kind. Kind 0 reads its argument as a Boolean
 * and enables or disables the button of a payment-basket add-operation binding. Any other kind
 * reads the argument as a basket id, builds a PaymentLaunchTask for the owning
 * PaymentBasketsFragment, registers it with that fragment's activity result registry and runs it.
 * Kind and target must be paired correctly at construction, because each branch casts target to a
 * different type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.databinding.PaymentBasketsAddOperationFragmentBinding;
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class ActionDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int kind, Object holder) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final Object invoke(Object inputObject) {
        switch (kind) {
            case 0:
                boolean enabled = ((Boolean) inputObject).booleanValue();
                ((PaymentBasketsAddOperationFragmentBinding) target).button.setEnabled(enabled);
                return Unit.INSTANCE;
            default:
                String str = (String) inputObject;
                Intrinsics.checkNotNullParameter(str, "basketId");
                PaymentBasketsFragment paymentBasketsFragment = (PaymentBasketsFragment) target;
                PaymentLaunchTask paymentLaunchTask = new PaymentLaunchTask(1, paymentBasketsFragment.requireContext(), str);
                ActivityResultRegistry activityResultRegistry = paymentBasketsFragment.activityResultRegistry;
                // A null registry means the fragment never set it, so the call below throws and
                // the following throw is unreachable.
                if (activityResultRegistry != null) {
                    activityResultRegistry.register(paymentLaunchTask);
                    paymentLaunchTask.execute();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityResultRegistry");
                throw null;
        }
    }
}
