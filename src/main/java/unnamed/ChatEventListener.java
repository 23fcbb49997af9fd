/*
 * Callbacks for chat events, each given the chat view model, covering received files and images,
 * added and removed messages, and message status changes.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

public interface ChatEventListener {
    void onFileReceived(ChatViewModel chatViewModel, String str, FileReferenceMto fileReferenceMto);

    void onImageReceived(ChatViewModel chatViewModel, String str, String str2, byte[] bArr);

    void onMessageAdded(ChatViewModel chatViewModel);

    void onMessageRemoved(ChatViewModel chatViewModel);

    void onMessageStatusChanged(ChatViewModel chatViewModel, ChatFragment chatFragment);
}
