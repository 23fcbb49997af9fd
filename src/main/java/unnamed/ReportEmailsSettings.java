package unnamed;

public final class ReportEmailsSettings extends ErrorAwareTask {

    public static final String reportEmailsKey = KeyBuilder.build(".REPORT_EMAILS_KEY", ReportEmailsSettings.class);

    static {
        K00.b(ReportEmailsSettings.class);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Always throws NullPointerException after the base handling, so no error returns normally
        // from here.
        throw null;
    }
}
