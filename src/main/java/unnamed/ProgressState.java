/*
 * Requests a resource through an injected messenger while a progress indicator is shown, then
 * saves and shares the result. send hands the request to the messenger with a ResourceCallback; a
 * successful reply starts a LoadResourcesTask that writes each resource to a file off the main
 * thread. The task shows the progress on start, hides it on finish or cancel, and on result offers
 * the files through a share chooser, optionally first posting open-file notifications. The finish
 * action passed along runs when the request fails, or when the task finishes or is cancelled.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;

import com.google.common.io.Files;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;

public final class ProgressState implements RequestSender {

    @TypedExtraAnnotation
    private Messenger messenger;

    @AppInject
    private AndroidApplication application;

    public final Setting progress;
    public final Context context;
    /**
     * Set to false by the constructor; when true, onResult also posts one notification per file
     * before sharing.
     */
    public final boolean openFiles;

    public ProgressState(final Setting progress) {
        Preconditions.checkNotNull(progress, "progress must be not null!");
        this.progress = progress;
        this.context = progress.getContext();
        this.openFiles = false;
        // The messenger and application fields are not set by the constructor; this injection call
        // fills them, so send and LoadResourcesTask rely on it having run.
        InjectionHelper.injectInstance(this, getClass(), this);
    }

    @Override
    public void send(final Object request) {
        final Action resourceAction = StringUtils.createStub(Action.class);
        final AbstractWeakSendListener<ProgressState, Object, ResourceMto> callback = new ResourceCallback<>(resourceAction);
        // The factory binds the callback to this state and the progress setting before the
        // messenger sends with its defaults.
        messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, progress));
    }

    /**
     * Background task typed as ProgressState target, ResourceMto input and list of saved files as
     * output.
     */
    public static final class LoadResourcesTask extends TaskBase<ProgressState, ResourceMto, List<File>> {

        @SuppressLint("StaticFieldLeak")
        public final AndroidApplication applicationInject;
        public final Action onComplete;

        public LoadResourcesTask(final ProgressState state, final Action onComplete) {
            super(state);
            this.onComplete = onComplete;
            this.applicationInject = state.application;
        }

        @Override
        public List<File> runInBackground(final ResourceMto... resources) throws IOException {
            final List<File> outputFiles = new ArrayList<>();
            for (final ResourceMto resource : resources) {
                // Null resources are skipped, so the result can be empty, which onResult reports
                // as a loading failure.
                if (resource == null) continue;
                // An IOException while saving leaves the loop and the method, discarding files
                // saved so far.
                final File file = ResourceFiles.saveResource(applicationInject, resource);
                outputFiles.add(file);
            }
            return outputFiles;
        }

        /**
         * Hides the progress and then runs the completion action; cancellation does the same.
         */
        @Override
        public void onFinished(final ProgressState state) {
            state.progress.hide();
            onComplete.execute();
        }

        /**
         * Shows only the failure message, without hiding the progress or running the completion
         * action.
         */
        @Override
        public void onFailure(final ProgressState state, final Exception throwable) {
            final Context context = state.progress.getContext();
            AlertDialogHelper.showMessage(context, context.getString(R.string.message_loading_resource_failure));
        }

        @Override
        public void onTargetCancelled(final ProgressState state) {
            state.progress.hide();
            onComplete.execute();
        }

        @Override
        public void onStarted(final ProgressState state) {
            state.progress.show();
        }

        @Override
        public void onResult(final ProgressState state, final List<File> files) {
            // Returns before any sharing when nothing was saved.
            if (files.isEmpty()) {
                AlertDialogHelper.showMessage(state.context, R.string.message_loading_resource_failure);
                return;
            }
            if (state.openFiles) {
                // Post a notification that opens each file when some app can view it
                for (final File file : files) {
                    final Context context = state.context;
                    // Each notification takes a fresh id from a shared counter, so several files
                    // give separate notifications.
                    final int notificationId = ViewUtils.nextId.incrementAndGet();
                    final MimeTypeMap mime = MimeTypeMap.getSingleton();
                    final String extension = Files.getFileExtension(file.getName());
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    final Uri fileUri = ResourceFiles.getFileUri(context, file);
                    final String uriType = mime.getMimeTypeFromExtension(extension);
                    intent.setDataAndType(fileUri, uriType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The handler check runs before permissions are granted; files with no viewer
                    // are logged and skipped without a notification.
                    final boolean noExternalHandler = context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
                    ResourceFiles.grantUriPermissions(context, intent, fileUri);
                    if (noExternalHandler) {
                        final String errorMessage = MessageFormatter2.concat("No external handler for mime type '", uriType,
                                "'. Source file '", file.getAbsolutePath(), "'");
                        ResourceFiles.log.info(errorMessage);
                        continue;
                    }
                    final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The channel id matches the one given to the builder below, so the
                    // notification posts on this channel.
                    NotificationChannel channel = NotificationChannels.createChannel("download_notification_channel",
                            NotificationManager.IMPORTANCE_DEFAULT, context.getString(R.string.notifications_channel_name_open_file));
                    manager.createNotificationChannel(channel);
                    final NotificationCompat.Builder notify = new NotificationCompat.Builder(context, "download_notification_channel");
                    notify.setSmallIcon(android.R.drawable.stat_sys_download_done);
                    notify.setContentTitle(context.getString(R.string.notification_open_file));
                    final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.setBigContentTitle(file.getName());
                    notify.setStyle(style);
                    notify.setAutoCancel(true);
                    notify.setContentText(file.getName());
                    final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    notify.setContentIntent(pendingIntent);
                    manager.notify(notificationId, notify.build());
                }
            }
            final ShareIntentBuilder share;
            // One file uses the single-URI builder; otherwise every file URI goes into
            // EXTRA_STREAM, so three files give a list of three URIs.
            if (files.size() == 1) {
                final Uri uri = ResourceFiles.getFileUri(state.context, files.get(0));
                share = new ShareIntentBuilder(state.context, uri);
            } else {
                share = new ShareIntentBuilder(state.context);
                final ArrayList<Uri> uris = new ArrayList<>();
                for (final File file : files) {
                    final Uri fileUri = ResourceFiles.getFileUri(state.context, file);
                    uris.add(fileUri);
                }
                share.intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
            }
            final Context shareContext = share.context;
            // A destroyed Activity context only logs a warning, since starting a chooser from it
            // is skipped.
            if (shareContext instanceof Activity && !ActivityStateChecker.isAlive((Activity) shareContext)) {
                ShareIntentBuilder.logger.warn("Unable to start share intent. Activity context has been destroyed");
            } else {
                try {
                    shareContext.startActivity(Intent.createChooser(share.intent, share.shareTitle));
                } catch (ActivityNotFoundException e) {
                    // When no app can receive the share, the error is logged instead of
                    // propagating.
                    ShareIntentBuilder.logger.error("Unable to start share intent. No responders found", e);
                }
            }
        }
    }

    /**
     * Reply listener for send, holding the action to run when the request ends without a resource.
     */
    public static final class ResourceCallback<T> extends AbstractWeakSendListener<ProgressState, Object, ResourceMto> {

        public final Action finishAction;

        public ResourceCallback(final Action finishAction) {
            this.finishAction = finishAction;
        }

        @Override
        public void onFinish(final ProgressState state, final boolean success) {
            // On success the finish action is not run here; the task started in onSuccess runs it
            // after saving.
            if (!success) {
                finishAction.execute();
            }
        }

        @Override
        public void onSuccess(final ProgressState state, final ResourceMto resource) {
            // The single reply is wrapped in a one-element array to match the task's varargs
            // input.
            ViewUtils.executeTask(new LoadResourcesTask(state, finishAction), new ResourceMto[]{resource});
        }
    }
}
