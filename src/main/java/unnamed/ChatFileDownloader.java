/*
 * Sends chat file download requests through the injected messenger and saves the returned file
 * through a saver that shares the screen's progress view. The constructor stores the progress view
 * in both this object and the saver, then injects dependencies such as the messenger, so send can
 * be used only after construction finishes. release clears both references, and the download
 * callback checks the saver's copy, silently dropping any response that arrives after that.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.chat.DownloadFileResponse;
import ru.belnovia.dbo.client.protocol.chat.message.ChatFileMto;

public final class ChatFileDownloader implements RequestSender {

    @TypedExtraAnnotation
    private Messenger messenger;

    public final ChatFileSaver fileSaver = new ChatFileSaver();

    public Setting progress;

    public ChatFileDownloader(Setting progress) {
        Preconditions.checkNotNull(progress, "progress must be not null!");

        this.progress = progress;

        Preconditions.checkNotNull(progress, "progress must be not null!");

        fileSaver.progress = progress;

        // Fills the annotated messenger field; send depends on it being set.
        InjectionHelper.injectInstance(this, ChatFileDownloader.class, this);
    }

    /**
     * Lets go of the screen's progress panel once the screen's views are gone; a download that
     * finishes afterwards is then dropped.
     */
    public final void release() {
        progress = null;
        fileSaver.progress = null;
    }

    @Override
    public final void send(Object baseRequest) {
        Preconditions.checkNotNull(baseRequest, "request must be not null!");
        // onSuccess below casts its operation argument back to a ChatFileDownloader, which is why
        // this object is handed to the factory.
        messenger.sendWithDefaults(baseRequest, CallbackFactory.create(new DownloadCallback(), this, progress));
    }

    public static final class DownloadCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object operation, Object response) {
            final var downloader = (ChatFileDownloader) operation;
            final ChatFileMto chatFile = ((DownloadFileResponse) response).getChatFile();
            final ChatFileSaver fileSaver = downloader.fileSaver;
            // A null progress view means release has run, so the result is ignored instead of
            // touching a screen that is gone.
            if (fileSaver.progress == null) {
                return;
            }
            if (chatFile != null) {
                // Saving is handed to a separate task, with the same file given both to its
                // constructor and as its single argument.
                ViewUtils.executeTask(new ChatFileSaver.SaveTask(fileSaver, chatFile), new ChatFileMto[]{chatFile});
            } else {
                // A response with no file shows a string-resource message instead, but only while
                // the progress view still has a context.
                final Context context = fileSaver.progress.getContext();
                if (context != null) {
                    AlertDialogHelper.showMessage(context, 2131886876);
                }
            }
        }
    }
}
