/*
 * Task that fetches up to limit messages of one chat in the AFTER direction, blocking until the
 * messenger returns the response.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.message.BeforeAfterMto;

public final class MessagesLoader implements MessengerHolder.Task {
    public final MessengerHolder loader;
    public final String chatId;
    public final int limit;

    public MessagesLoader(MessengerHolder messengerLoader, String chatId, int limit) {
        this.loader = messengerLoader;
        this.chatId = chatId;
        this.limit = limit;
    }

    @Override
    public final Object execute() {
        MessengerHolder messengerLoader = this.loader;
        BeforeAfterMto beforeAfterMto = BeforeAfterMto.AFTER;
        String ChatId = this.chatId;
        int limit = this.limit;
        // Fails with NullPointerException if no holder was given.
        messengerLoader.getClass();
        // The request is built from AFTER, the chat id, null and the limit. sendAndWait blocks,
        // and its result is cast to GetMessagesResponse.
        return (GetMessagesResponse) messengerLoader.messenger.sendAndWait(new GetMessagesRequest(beforeAfterMto, ChatId, null, limit), new CachedEntry());
    }
}
