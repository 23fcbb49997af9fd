package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class PaymentBasketErrorHandler
    extends BasePresenter<PaymentBasketsFragment>
    implements ErrorCallback
{
    /**
     * Shows the error by navigating with a PaymentBasketsErrorNavigation that is applied to the fragment.
     */
    @Override
    public final void onError( Throwable exception )
    {
        Guards.requireParameter( "exception", exception );
        PaymentBasketsErrorNavigation _action_ = new PaymentBasketsErrorNavigation( exception );
        navigator.navigate( _action_ );
    }
}
