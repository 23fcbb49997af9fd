package unnamed;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class ShowExceptionAction
extends AbstractLambda
implements Converter4
{
    public final Throwable exception;

    /**
     * Runs against the PaymentBasketsFragment, reports the exception through its displayer and
     * returns VoidResult.INSTANCE.
     */
    @Override
    public final Object invoke( Object target )
    {
        PaymentBasketsFragment paymentBasketsFragment = (PaymentBasketsFragment) target;
        Guards.requireParameter( "$this$navigate", paymentBasketsFragment );
        Throwable exception = this.exception;
        Guards.requireParameter( "exception", exception );
        ExceptionDisplayer exceptionDisplayer = paymentBasketsFragment.exceptionDisplayer;
        // A displayer that was never set fails as uninitialized; the report is never silently
        // skipped.
        if( exceptionDisplayer == null )
        {
            Guards.failUninitialized( "exceptionDisplayer" );
            throw null;
        }

        exceptionDisplayer.reportError( exception );
        return VoidResult.INSTANCE;
    }

    public ShowExceptionAction( Throwable exception )
    {
        super( 1 );
        this.exception = exception;
    }
}
