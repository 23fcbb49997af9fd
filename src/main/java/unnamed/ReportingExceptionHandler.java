/*
 * Records a crash and then lets the previous handler run. uncaughtException calls handle, which
 * stores the stack trace and the debug report as one entry and logs any exception while saving.
 * The previous handler is called in a finally block, so the usual crash path still runs.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Uncaught-exception handler that keeps a crash report (the stack trace and the debug report) in
 * the report store, then passes the exception on to the handler that was the default before it.
 */
public abstract class ReportingExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final Logger2 logger = LoggerFactory.getLogger(ReportingExceptionHandler.class);

    /**
     * When this is null there is no handler to pass the crash to, so the crash is only recorded.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public DebugReport reportSender;
    public FileStorage reportSettings;

    public void handle(Throwable th) {
        try {
            StringWriter trace = new StringWriter();
            th.printStackTrace(new PrintWriter(trace));
            String report = trace + "\n" + this.reportSender.buildReport(4000);
            // Each crash gets its own entry; the report screen packs all entries into one archive.
            this.reportSettings.store("crash_report_" + System.currentTimeMillis() + ".txt", report.getBytes());
        } catch (Exception e) {
            logger.error("Cannot save crash report", e);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            // handle already catches its own exceptions; this catch covers overrides of handle
            // that do not.
            handle(th);
        } catch (Exception e) {
            logger.error("Cannot handle uncaught exception", e);
        } finally {
            if (this.defaultHandler != null) {
                // This runs in finally, so even an Error thrown while saving does not keep the
                // previous handler from getting the crash.
                this.defaultHandler.uncaughtException(thread, th);
            }
        }
    }
}
