/*
 * View model behind the chat screen. It starts message loads, uploads and sends as background
 * tasks through one MessengerHolder. Whenever a ChatFragment attaches, it restores progress and
 * any pending snackbar message. List state is delegated to presenter, a ChatDataSource that starts
 * as a ChatMessageLoader and begins loading history in the constructor. Calls wrapped by
 * CallbackFactory.wrap are counted in pendingRequests and report through pendingView, while both
 * session pushes and TimeoutCallback lead to presenter.loadNext.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.protocol.chat.ChatConfigMto;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.SendMessageRequest;
import ru.belnovia.dbo.client.protocol.chat.UploadFileRequest;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

/**
 * Представление событий MVP для работы с чатом.
 */
public final class ChatViewModel extends BaseViewModel {

    /**
     * Page size given to every message load in this class: loadMessages, loadMessagesPage and
     * loadPrevious.
     */
    public final int pageSize = 20;

    /**
     * One instance is handed to every task started here.
     */
    public final MessengerHolder chatService = new MessengerHolder();

    /**
     * Tracks requests whose callbacks went through CallbackFactory.wrap; onViewAttached hooks its
     * callbacks to the fragment's progress panel and shows the panel while any is pending.
     */
    public final RequestProgressTracker pendingRequests = new RequestProgressTracker();
    /**
     * A text left in it is shown as a snackbar and cleared by the next onViewAttached.
     */
    public final PendingMessageHolder pendingView = new PendingMessageHolder();

    /**
     * Built with TimeoutCallback, a time of 15 seconds (15 000 ms) and the main looper, so the
     * callback runs on the UI thread.
     */
    public final TimeoutHandler timeoutHandler;

    /**
     * Every call goes through this field at call time, so replacing the presenter redirects later
     * loads and sends.
     */
    public ChatDataSource presenter;

    /**
     * The open chat as the push handlers see it (ChatSessionHolder): a new message reloads it.
     */
    public final ChatSession session = new ChatSession();

    public ChatViewModel() {
        InjectionHelper.injectInstance(this, ChatViewModel.class, this);

        timeoutHandler = new TimeoutHandler(new TimeoutCallback(this),
                TimeUnit.SECONDS.toMillis(15), Looper.getMainLooper());

        // The presenter starts with an empty list and asks for the first page of older messages at
        // once, so history loads before any view attaches.
        ChatMessageLoader strategy = new ChatMessageLoader(new ArrayList<ChatMessageMto>());
        presenter = strategy;
        strategy.loadPrevious(this);

        // Registers this chat with the session so a pushed message reaches SessionListener and
        // reloads the newest messages.
        session.activeChat = this;
        session.listener = new SessionListener(this);
    }

    @Override
    public final void onViewAttached(Object view) {
        ChatFragment viewNonNull = (ChatFragment) view;

        RequestProgressTracker requests = pendingRequests;
        ChatBinding binding = viewNonNull.binding;
        ProgressPanel progressPanel = binding != null ? (ProgressPanel) binding.progressPanel : null;
        // The tracker keeps the panel so later requests can show on it, and every callback already
        // registered is attached as a listener.
        requests.progressPanel = progressPanel;
        for (SendListener l : (ArrayList<SendListener>) requests.callbacks) {
            progressPanel.addListener(l);
        }
        // Shows the panel if a request started while no view was attached; otherwise calls hide
        // until isProgressShown returns false, not just once.
        if (requests.hasPending()) {
            progressPanel.show();
        } else
            while (progressPanel.progressController.isProgressShown()) {
                progressPanel.hide();
            }

        SnackbarMessageHandler snackbarHandler = new SnackbarMessageHandler(viewNonNull);
        PendingMessageHolder pendingView = this.pendingView;
        pendingView.handler = snackbarHandler;
        // A message queued while no view was attached is shown once on the new view and cleared so
        // a later attach does not repeat it.
        if (!TextUtils.isEmpty(pendingView.message)) {
            snackbarHandler.showMessage((String) pendingView.message);
            pendingView.message = null;
        }

        presenter.bindView(this, viewNonNull);
    }

    @Override
    public final void onViewDetached(Object view) {
        ChatFragment viewNonNull = (ChatFragment) view;

        PendingMessageHolder pendingView = this.pendingView;
        // Drops the snackbar handler set in onViewAttached; the next attach installs a new one.
        pendingView.handler = null;
    }

    public final void loadMessages(String chatId, SendListener<GetMessagesRequest, GetMessagesResponse> callback, boolean isSkipCallback) {

        // With isSkipCallback true the callback runs bare, with no progress tracking and no
        // message through pendingView.
        if (!isSkipCallback) {
            callback = CallbackFactory.wrap(callback, pendingRequests, pendingView);
        }

        // The task carries the chat id and page size; the empty array passed to execute carries no
        // request.
        MessagesLoader task = new MessagesLoader(chatService, chatId, pageSize);
        new MessengerHolder.BackgroundTask<>(callback, task).execute(new GetMessagesRequest[0]);
    }

    public final void loadMessagesPage(SendListener<GetMessagesRequest, GetMessagesResponse> callback, boolean isSkipCallback) {

        if (!isSkipCallback) {
            callback = CallbackFactory.wrap(callback, pendingRequests, pendingView);
        }

        GetMessagesTask task = new GetMessagesTask(chatService, pageSize);
        new MessengerHolder.BackgroundTask<>(callback, task).execute(new GetMessagesRequest[0]);
    }

    /**
     * Загрузить прикреплённый файл на сервер.
     */
    public final void uploadFile(String fileName, byte[] bytes, SendListener callback) {

        // Always wrapped, so the upload shows progress and reports through pendingView.
        callback = CallbackFactory.wrap(callback, pendingRequests, pendingView);

        FileUploadTask task = new FileUploadTask(fileName, chatService, bytes);
        new MessengerHolder.BackgroundTask<>(callback, task).execute(new UploadFileRequest[0]);
    }

    public final void sendFileMessage(String chatId, FileReferenceMto file, SendListener callback) {

        callback = CallbackFactory.wrap(callback, pendingRequests, pendingView);

        SendMessageTask task = new SendMessageTask(chatService, chatId, file);
        new MessengerHolder.BackgroundTask<>(callback, task).execute(new SendMessageRequest[0]);
    }

    /**
     * Uploads the file and sends it as a message with the text.
     */
    public final void sendFile(String fileName, String text, byte[] content) {
        // Arguments are passed on in a different order: text, then fileName, then content.
        presenter.uploadFile(this, text, fileName, content);
    }

    public final void sendText(String text, FileReferenceMto fileReference) {
        presenter.sendFileReference(this, text, fileReference);
    }

    /**
     * Loads the page of older messages before the oldest one shown; the list's footer shows its
     * progress, and its retry button a failure.
     */
    public final void loadPrevious(String lastEntryId) {
        // Not wrapped with pendingRequests, so the shared progress panel is not used; results go
        // to LoadCallback together with presenter.
        SendListener callback = CallbackFactory.create(new ChatMessageLoader.LoadCallback(this), presenter);
        GetMessagesTask2 task = new GetMessagesTask2(chatService, lastEntryId, pageSize);
        new MessengerHolder.BackgroundTask<>(callback, task).execute(new GetMessagesRequest[0]);
    }

    /**
     * The periodic refresh of the open chat: loads the newest messages with no progress shown.
     */
    public static final class TimeoutCallback implements Runnable {
        public final ChatViewModel viewModel;

        public TimeoutCallback(ChatViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void run() {
            // Reads presenter when it runs, so it follows any replacement made after construction.
            viewModel.presenter.loadNext(viewModel);
        }
    }

    public static final class SessionListener implements ChatSession.Listener {
        public final ChatViewModel viewModel;

        public SessionListener(ChatViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onMessage(ChatSession session) {
            // Same refresh as TimeoutCallback, triggered by a push instead of time.
            viewModel.presenter.loadNext(viewModel);
        }
    }

    public final void applyChatConfig(ChatConfigMto chatConfig) {
        // Nothing happens while no view is attached, so a config that arrives then is not applied
        // later by this method.
        ChatFragment view = (ChatFragment) this.view;
        if (view != null) {
            String infoMessage = chatConfig.getInfoMessage();
            ChatBinding binding = view.binding;
            if (binding != null) {
                AppCompatTextView infoView = (AppCompatTextView) binding.infoMessage;
                infoView.setText(infoMessage != null ? infoMessage : "");
                // INVISIBLE rather than GONE keeps the info line's space in the layout when there
                // is no message.
                infoView.setVisibility(infoMessage != null ? View.VISIBLE : View.INVISIBLE);
            }


            boolean userCanSendMessages = chatConfig.isUserCanSendMessages();
            ChatBinding binding1 = view.binding;
            // The input view is only updated when the binding has one.
            if (binding1 != null && binding1.inputMessageView != null) {
                InputMessageView inputMessageView = (InputMessageView) binding1.inputMessageView;
                inputMessageView.setUserCanSendMessages(userCanSendMessages);
            }
        }
    }
}
