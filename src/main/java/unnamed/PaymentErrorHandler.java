/*
 * Reports an error on the autopayments list screen. onError passes the navigator an action that,
 * when run on the AutoPaymentsListFragment, hands the exception to the fragment's swipeHelper to
 * show. If swipeHelper is still null, the action raises Kotlin's uninitialized-property exception
 * under the name exceptionDisplayer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.payments.autopayment.AutoPaymentsListFragment;

public final class PaymentErrorHandler extends NavigatingViewState<AutoPaymentsListFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        // A null exception fails here with Kotlin's null-parameter exception before any navigation
        // is requested.
        Intrinsics.checkNotNullParameter(exception, "exception");
        navigator.navigate(new Function1<AutoPaymentsListFragment, Unit>() {
            @Override
            public final Unit invoke(AutoPaymentsListFragment obj) {
                AutoPaymentsListFragment autoPaymentsListFragment = obj;
                Intrinsics.checkNotNullParameter(autoPaymentsListFragment, "$this$navigate");
                Throwable exception2 = exception;
                Intrinsics.checkNotNullParameter(exception2, "exception");
                FileStorage fileStorage = autoPaymentsListFragment.swipeHelper;
                if (fileStorage != null) {
                    fileStorage.showError(exception2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
                throw null;
            }
        });
    }
}
