package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class PaymentBasketErrorHandler
    extends NavigatingViewState<PaymentBasketsFragment>
    implements ErrorCallback
{
    /**
     * Shows the error by navigating with a PaymentBasketsErrorNavigation that is applied to the fragment.
     */
    @Override
    public final void onError( Throwable exception )
    {
        Intrinsics.checkNotNullParameter( exception, "exception" );
        PaymentBasketsErrorNavigation _action_ = new PaymentBasketsErrorNavigation( exception );
        navigator.navigate( _action_ );
    }
}
