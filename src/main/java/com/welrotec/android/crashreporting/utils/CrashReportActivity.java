/*
 * Lets the user type a message and send a crash report file through a mail chooser. onCreate sets
 * the layout, runs injection, wires the send and cancel buttons and creates the CrashReporter.
 * When onStoragePermissionResult gets a result code of 0, a ReportFileTask writes the report into
 * a Downloads directory and passes the file to sendReport, which attaches it to a send intent and
 * finishes the activity. System permission results are forwarded to requestPermissionRegistry, and
 * onDestroy cancels a task that is still running.
 */
package com.welrotec.android.crashreporting.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.CloseClickListener;
import unnamed.InjectView;
import unnamed.PrimaryInjection;
import unnamed.LoggerFactory;
import unnamed.ParameterUtils;
import unnamed.PermissionManager;
import unnamed.PermissionCheck;
import unnamed.Priority2;
import unnamed.InjectionHelper;
import unnamed.CrashReporter;
import unnamed.CrashReportClickListener;
import unnamed.ViewUtils;
import unnamed.TaskBase;
import unnamed.PermissionRequirement;
import unnamed.ReportEmailsSettings;
import unnamed.Logger2;

@SuppressWarnings("deprecation")
@PermissionRequirement(Manifest.permission.WRITE_EXTERNAL_STORAGE)
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
@Priority2(42)
public class CrashReportActivity extends Activity
{
    public static final Logger2 LOG = LoggerFactory.getLogger(CrashReportActivity.class);

    /**
     * Compared with the result code in onStoragePermissionResult; only 0 starts the report task.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 0;
    @InjectView
    private EditText message;
    @InjectView
    private Button send;
    @InjectView
    private Button cancel;
    /**
     * Assigned at the end of onCreate. ReportFileTask copies it in its constructor, so a task
     * built before onCreate finishes would hold null.
     */
    public CrashReporter reportStore;

    @PrimaryInjection
    private PermissionManager requestPermissionRegistry;

    public ReportFileTask reportTask;

    /**
     * Keeps the application context and the reporter rather than the activity, and holds the
     * progress dialog through a WeakReference so the task does not keep the dialog alive. The
     * activity is passed into each callback as a parameter instead.
     */
    public static final class ReportFileTask extends TaskBase<CrashReportActivity, Void, File>
    {
        public WeakReference<Dialog> progressDialog;
        public final CrashReporter reportStore;
        @SuppressLint("StaticFieldLeak")
        public final Context context;

        public ReportFileTask(CrashReportActivity activity)
        {
            super(activity);
            this.reportStore = activity.reportStore;
            this.context = activity.getApplicationContext();
        }

        @Override
        public final File runInBackground(Void... voids)
        {
            File reportFile = null;

            try
            {
                File downloadDirectory = null;
                // On API 26 and above the report goes to the app-specific Downloads directory
                // under getExternalFilesDir; older devices use the shared public Downloads
                // directory.
                if (ViewUtils.isApiAtLeast(26))
                {
                    downloadDirectory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                }
                else
                {
                    downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                }

                reportFile = reportStore.writeReport(downloadDirectory);
            }
            catch (IOException e)
            {
                // A failed write is logged and null is returned; sendReport then shows a toast
                // instead of the chooser.
                LOG.error("Cannot create report", e);
            }

            return reportFile;
        }

        @Override
        public final void onFailure(CrashReportActivity messageDialogActivity, Exception e)
        {
            sendReport(messageDialogActivity, null);
        }

        @Override
        public final void onFinished(CrashReportActivity messageDialogActivity)
        {
            // progressDialog is set only in onStarted, so onStarted must have run first; a dialog
            // that was already collected gives null and is skipped.
            Dialog dialog = progressDialog.get();
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }

        @Override
        public final void onStarted(CrashReportActivity messageDialogActivity)
        {
            ProgressDialog dialog = new ProgressDialog(messageDialogActivity);
            dialog.setMessage("Загрузка...");
            dialog.show();

            this.progressDialog = new WeakReference<Dialog>(dialog);
        }

        @Override
        public final void onResult(CrashReportActivity messageDialogActivity, File file)
        {
            // A finishing activity gets neither the chooser nor the toast; the written file is
            // left in place.
            if (!(messageDialogActivity.isFinishing()))
            {
                sendReport(messageDialogActivity, file);
            }
        }
    }

    public static void resetPermissions(CrashReportActivity activity)
    {
        activity.requestPermissionRegistry.request();
    }

    public static void sendReport(CrashReportActivity activity, File file)
    {
        if (file != null)
        {
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // Recipients come from the string array extra stored under
            // ReportEmailsSettings.reportEmailsKey in the intent that started this activity.
            intent.putExtra(Intent.EXTRA_EMAIL, activity.getIntent().getStringArrayExtra(ReportEmailsSettings.reportEmailsKey));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Репорт");
            intent.putExtra(Intent.EXTRA_TEXT, activity.message.getText().toString());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Every activity that can handle the send intent is granted access to the URI, so
            // whichever one the user picks in the chooser can open the file.
            final List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList)
            {
                final String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(Intent.createChooser(intent, "Choose mail application"));

            // Storage is cleared and the activity finished as soon as startActivity returns,
            // without waiting for the mail app.
            activity.reportStore.storage.clear();
            activity.finish();
        }
        else
        {
            Toast.makeText(activity, "Cannot create the report file! Check the availability of you sdcard", Toast.LENGTH_LONG).show();
        }
    }

    @PermissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void onStoragePermissionResult(int resultCode)
    {
        if (resultCode == STORAGE_PERMISSION_REQUEST_CODE)
        {
            reportTask = new ReportFileTask(this);
            reportTask.execute(new Void[0]);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle("Отправка репорта");
        // send and cancel are not assigned anywhere in this class, so the listener lines below
        // depend on the injection call, which runs after the layout is set.
        setContentView(ru.belnovia.dbo.client.android.R.layout.crash_report_activity);
        InjectionHelper.injectInstance(this, getClass(), this);
        ParameterUtils.buildWithContext(this, new PermissionManager(new ActivityCallback(this)), this, CrashReportActivity.class);
        send.setOnClickListener(new CrashReportClickListener(this));
        cancel.setOnClickListener(new CloseClickListener(this));
        reportStore = new CrashReporter(getApplicationContext());
    }

    @Override
    public final void onDestroy()
    {
        // Only a task in RUNNING status is cancelled, with interruption allowed.
        AsyncTask task = reportTask;
        if ((task != null) && (task.getStatus() == AsyncTask.Status.RUNNING))
            reportTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the base handling first, then passes the same result to requestPermissionRegistry.
        requestPermissionRegistry.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
