/*
 * Writes a crash report archive to a downloads folder in the background and offers it for sending
 * by email through a chooser. The controller holds the context and an injected report service, and
 * ShareReportTask reads that service from it once, at construction. The task shows a dialog in
 * onStarted, writes the file in runInBackground, and in onResult builds the send intent.
 * onFinished then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;

public final class ReportShareController {
    /**
     * Also used by the task to pick the report folder and to launch the chooser.
     */
    public final Context context;

    @AppInject
    private AndroidApplication application;
    public static final Logger2 LOG = LoggerFactory.getLogger(ReportShareController.class);

    /**
     * Filled only by injection; no code here assigns it.
     */
    @TypedExtraAnnotation
    private CrashReporter reportService;

    public ReportShareController(Context context) {
        Preconditions.checkNotNull(context, "context must be not null!");
        // Must run before any ShareReportTask is built, because the task constructor reads
        // reportService from this controller.
        InjectionHelper.injectInstance(this, ReportShareController.class, this);
        this.context = context;
    }

    public static final class ShareReportTask extends TaskBase<ReportShareController, Void, File> {
        public final String email;
        public WeakReference<Dialog> dialogRef;
        public final CrashReporter reportService;
        /**
         * Null when external storage cannot be reached, which runInBackground turns into a logged
         * failure.
         */
        public final File reportDir;

        public ShareReportTask(ReportShareController controller, String email) {
            super(controller);
            this.reportService = ReportShareController.getReportService(controller);
            this.email = email;
            // From API 26 the app's own downloads folder is used, before that the shared one
            if (ViewUtils.isApiAtLeast(26)) {
                final String s = Environment.DIRECTORY_DOWNLOADS;
                this.reportDir = controller.context.getExternalFilesDir(s);
            } else {
                this.reportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
        }

        @Override
        public final File runInBackground(Void... params) {
            // Stays null on any IOException, so onResult knows not to share.
            File result = null;
            try {
                if (this.reportDir == null) {
                    throw new IOException("Unable to create shared report. External directory is not currently available. Storage state '"
                            + Environment.getExternalStorageState() + "'");
                }
                result = this.reportService.writeReport(this.reportDir);
            } catch (final IOException e) {
                ReportShareController.LOG.error("Unable to create report .zip file", e);
            }
            return result;
        }


        @Override
        public final void onResult(ReportShareController controller, File file) {
            // A failed or skipped write leaves the stored report data in place, because it is
            // cleared only after sharing starts.
            if (file == null) {
                return;
            }
            final Context context = controller.context;
            // The file is passed to other apps as a content URI, and read permission on it is
            // granted just before the chooser starts.
            final Uri fileUri = ResourceFiles.getFileUri(context, file);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.msg_client_logs_title));
            // EXTRA_EMAIL needs an array, so the single address is wrapped.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);

            ResourceFiles.grantUriPermissions(context, intent, fileUri);

            context.startActivity(Intent.createChooser(intent, "Choose mail application"));
            // Clearing only after the chooser is launched keeps the data if building the intent
            // throws.
            reportService.storage.clear();
        }

        @Override
        public final void onStarted(ReportShareController controller) {
            // A weak reference keeps the task from holding the dialog alive after its screen is
            // gone.
            dialogRef = new WeakReference<Dialog>(AlertDialogHelper.show(controller.context));
        }

        @Override
        public final void onFinished(ReportShareController controller) {
            // Needs onStarted to have run first, since dialogRef is only set there.
            final Dialog dialog = dialogRef.get();
            if (dialog != null) {
                ViewUtils.dismissSafely(dialog);
            }
        }
    }

    public static CrashReporter getReportService(ReportShareController controller) {
        return controller.reportService;
    }
}
