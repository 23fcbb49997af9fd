package unnamed;

/**
 * The other role of ReportEmailsSettings (a task whose error handling never returns), library
 * internals the app never runs.
 */
public final class ReportEmailsSettings extends ErrorAwareTask {

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Always throws NullPointerException after the base handling, so no error returns normally
        // from here.
        throw null;
    }
}
