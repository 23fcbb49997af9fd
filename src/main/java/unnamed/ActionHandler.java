/*
 * Implements a one-argument Kotlin function whose behavior is chosen by an integer variant fixed
 * at construction. Variant 1 takes a payment id, builds a PaymentLaunchTask for the autopayments
 * list fragment held in defaultContext, registers the task with that fragment's result registry
 * and runs it. Every other variant forwards a back gesture's progress to the
 * OnBackPressedDispatcher held in defaultContext. Both paths return Unit.
 */
package unnamed;

import java.io.InputStream;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedDispatcher;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler
    extends Lambda
    implements Function1
{
    public final int variant;
    /**
     * Its runtime type must match the variant, a fragment for 1 and a back dispatcher for anything
     * else, or the casts in invoke throw ClassCastException.
     */
    public final Object defaultContext;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 1: {
                String paymentId = (String) obj;
                Intrinsics.checkNotNullParameter(paymentId, "paymentId");
                AutoPaymentsListFragment autoPaymentsListFragment = (AutoPaymentsListFragment) defaultContext;
                PaymentLaunchTask paymentTask = new PaymentLaunchTask(
                        0,
                        autoPaymentsListFragment.requireContext(),
                        paymentId);
                ActivityResultRegistry registry = autoPaymentsListFragment.activityResultRegistry;
                // The task is registered before execute is called; if the registry is still null,
                // an uninitialized-property exception is thrown and the task never runs.
                if(registry != null) {
                    registry.registerView(paymentTask, "paymentTask");
                    paymentTask.execute();
                }  else {
                    String name = "activityResultRegistry";
                    Intrinsics.throwUninitializedPropertyAccessException(name);
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                BackEventCompat backEvent = (BackEventCompat) obj;
                String str = "backEvent";
                Intrinsics.checkNotNullParameter(backEvent, str);
                // An explicitly set callback takes priority over the last enabled one.
                ((OnBackPressedDispatcher) defaultContext).dispatchOnBackProgressed(backEvent);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionHandler(
            int i,
            Object obj) {
        super(1);
        this.variant = i;
        this.defaultContext = obj;
    }
}
