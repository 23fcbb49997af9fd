/*
 * The saver only holds the progress panel; the work is done by SaveTask, a TaskBase. SaveTask
 * writes the first ChatFileMto it is given into Downloads in runInBackground. It then either
 * shares the saved file or shows a loading failure message. The panel is shown from the start of
 * the task until it finishes.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.chat.message.ChatFileMto;

/**
 * Saves a downloaded chat file to the Downloads folder and opens it; the progress panel is shown
 * meanwhile.
 */
public final class ChatFileSaver {

    public Setting progress;

    public static final class SaveTask extends TaskBase<ChatFileSaver, ChatFileMto, File> {

        /**
         * Read when the task is built, so the panel must already be set.
         */
        public final Context context;

        /**
         * chatFile is not stored; the file saved is the one passed later as the task's argument.
         */
        public SaveTask(ChatFileSaver saver, ChatFileMto chatFile) {
            super(saver);
            this.context = saver.progress.getContext();
        }

        @Override
        public File runInBackground(ChatFileMto... files) throws IOException {
            // Only the first argument is saved; any further ones are ignored, and a call with none
            // throws ArrayIndexOutOfBoundsException.
            ChatFileMto file = files[0];
            return ResourceFiles.saveToDownloads(context, file.getName(), file.getContent());
        }

        @Override
        public void onStarted(ChatFileSaver saver) {
            saver.progress.show();
        }

        @Override
        public void onFinished(ChatFileSaver saver) {
            saver.progress.hide();
        }

        @Override
        public void onResult(ChatFileSaver saver, File file) {
            ResourceFiles.shareFile(context, file);
        }

        @Override
        public void onFailure(ChatFileSaver saver, Exception e) {
            AlertDialogHelper.showMessage(context, R.string.message_loading_resource_failure);
        }
    }
}
