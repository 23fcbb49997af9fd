/*
 * Holds the report-emails storage key, built by KeyBuilder from a fixed suffix and this class.
 */
package unnamed;

public final class ReportEmailsSettings {

    public static final String reportEmailsKey = KeyBuilder.build(".REPORT_EMAILS_KEY", ReportEmailsSettings.class);

    static {
        LoggerFactory.getLogger(ReportEmailsSettings.class);
    }
}
