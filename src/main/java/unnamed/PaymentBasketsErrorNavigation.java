/*
 * A one-argument function object that holds an exception and, when invoked with the fragment,
 * hands the exception to the fragment's displayer. The exception is fixed at construction, and the
 * report is made each time invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketsFragment;

public final class PaymentBasketsErrorNavigation
extends Lambda
implements Function1
{
    public final Throwable exception;

    /**
     * Runs against the PaymentBasketsFragment, reports the exception through its displayer and
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke( Object target )
    {
        // The cast throws ClassCastException when the argument is another type; the name check
        // below then rejects null.
        PaymentBasketsFragment paymentBasketsFragment = (PaymentBasketsFragment) target;
        Intrinsics.checkNotNullParameter( paymentBasketsFragment, "$this$navigate" );
        Throwable exception = this.exception;
        Intrinsics.checkNotNullParameter( exception, "exception" );
        FileStorage exceptionDisplayer = paymentBasketsFragment.getBasketsHelper();
        // A displayer that was never set fails as uninitialized; the report is never silently
        // skipped.
        if( exceptionDisplayer == null )
        {
            Intrinsics.throwUninitializedPropertyAccessException( "exceptionDisplayer" );
            // throwUninitializedPropertyAccessException always throws, so this line is never
            // reached.
            throw null;
        }

        exceptionDisplayer.showError( exception );
        return Unit.INSTANCE;
    }

    public PaymentBasketsErrorNavigation( Throwable exception )
    {
        // Arity 1 matches the single argument of Function1.
        super( 1 );
        this.exception = exception;
    }
}
