package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.templates.TemplatesFragment;

public final class ShowExceptionAction extends AbstractLambda implements Converter4 {

    public ShowExceptionAction(Exception exception) {
        super(1);
        this.exception = exception;
    }

    public final Throwable exception;

    /**
     * Runs against the fragment given by navigate and reports the stored exception through its
     * exceptionDisplayer.
     */
    @Override
    public final Object invoke(Object navigate) {
        TemplatesFragment TemplatesFragment = (TemplatesFragment) navigate;

        Intrinsics.checkNotNullParameter("$this$navigate", TemplatesFragment); //NON-NLS
        Intrinsics.checkNotNullParameter("exception", exception); //NON-NLS
        FileStorage exceptionDisplayer = TemplatesFragment.exceptionDisplayer;

        if (exceptionDisplayer != null) {
            exceptionDisplayer.reportError(exception);
            return Unit.INSTANCE;
        } else {
            // Throws when exceptionDisplayer was never set, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("exceptionDisplayer");
        }
        throw null;
    }

}
