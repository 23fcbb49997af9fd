package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class PaymentBasketErrorHandler
    extends BasePresenter<PaymentBasketsFragment>
    implements ErrorCallback
{
    /**
     * Shows the error by navigating with a ShowExceptionAction that is applied to the fragment.
     */
    @Override
    public final void onError( Throwable exception )
    {
        Guards.requireParameter( "exception", exception );
        ShowExceptionAction _action_ = new ShowExceptionAction( exception );
        navigator.navigate( _action_ );
    }
}
