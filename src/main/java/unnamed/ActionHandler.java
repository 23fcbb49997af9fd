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

/**
 * One lambda body shared by several callers; the variant chosen at construction picks the branch
 * and how the context object is cast.
 */
public final class ActionHandler
    extends Lambda
    implements Function1
{
    public final int variant;
    public final Object defaultContext;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                QualifiedName fqName = (QualifiedName) obj;
                String str = "fqName";
                Intrinsics.checkNotNullParameter(fqName, str);
                // The feature is created only when the resources hold data for the name; otherwise
                // null is returned.
                ProviderHolder providerHolder = (ProviderHolder) ((FragmentState)this.defaultContext);
                InputStream inputStream = providerHolder.resources.findData(fqName);
                MintFeature mintFeature = inputStream != null ?
                        MintFeature.Companion.create
                                (fqName, providerHolder.key, providerHolder.config, inputStream) :
                        null;
                if (mintFeature != null) {
                    Components components = ((FragmentState)this.defaultContext).components;
                    if (components != null) {
                        mintFeature.initialize(components);
                    } else {
                        // Reports the uninitialized field; the null throw after it only ends the
                        // branch.
                        Intrinsics.throwUninitializedPropertyAccessException("components");
                        throw null;
                    }
                }
                return mintFeature;
            }
            case 1: {
                String paymentId = (String) obj;
                Intrinsics.checkNotNullParameter(paymentId, "paymentId");
                AutoPaymentsListFragment autoPaymentsListFragment = (AutoPaymentsListFragment) defaultContext;
                // The task is registered before it runs, so its result has a receiver when it
                // arrives.
                PaymentLaunchTask paymentTask = new PaymentLaunchTask(
                        0,
                        autoPaymentsListFragment.getTaskContext(),
                        paymentId);
                ResultRegistry registry = AutoPaymentsListFragment.getResultRegistry(
                        autoPaymentsListFragment);
                if(registry != null) {
                    registry.register(paymentTask);
                    paymentTask.execute();
                }  else {
                    String name = "activityResultRegistry";
                    Intrinsics.throwUninitializedPropertyAccessException(name);
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                CompletionHolder completionHolder = (CompletionHolder) defaultContext;
                ResultFuture future;
                // A null throwable means normal completion, so the future must already be done by
                // now.
                if (throwable == null) {
                    boolean done = completionHolder.future.isDone();
                    if (!done) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else {
                    if (throwable instanceof CancellationException) {
                        completionHolder.future.cancel(true);
                    } else {
                        future = completionHolder.future;
                        // The wrapped cause is preferred; a throwable without a cause is passed on
                        // as is.
                        Throwable throwable1 = throwable.getCause();
                        if (throwable1 == null) {
                            throwable1 = throwable;
                        }
                        future.setException(throwable1);
                    }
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

    /**
     * The argument passed to the parent is the arity, one input.
     */
    public ActionHandler(
            int i,
            Object obj) {
        super(1);
        this.variant = i;
        this.defaultContext = obj;
    }
}
