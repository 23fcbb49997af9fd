/*
 * Ignores the push contents and the notification flag, and only notifies the listener of the
 * current chat session.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

/**
 * Push handler telling the open chat to reload its history; with no chat on screen there is nothing
 * to reload.
 */
public final class RefreshChatHistoryHandler implements PushHandler {

    @TypedExtraAnnotation
    private ChatSessionHolder chatSessionHolder;

    @Override
    public final void handle(Context context, PushMessageMto push, PushMessage message, boolean showNotification) {
        // The session is read afresh on every push, so a chat opened or closed since the last push
        // is taken into account.
        ChatSession chatSession = chatSessionHolder.session;
        // Either the session or its listener may be absent; in both cases the push is dropped.
        if (chatSession != null && chatSession.listener != null) {
            chatSession.listener.onMessage(chatSession);
        }
    }
}
