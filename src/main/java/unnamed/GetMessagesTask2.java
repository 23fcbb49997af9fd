/*
 * A task that, when execute runs, asks the held messenger for up to limit messages of one chat in
 * the BEFORE direction and returns the reply as GetMessagesResponse.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.message.BeforeAfterMto;

public final class GetMessagesTask2 implements MessengerHolder.Task {
    public final int limit;
    public final String chatId;
    public final MessengerHolder service;

    public GetMessagesTask2(MessengerHolder messengerHolder, String str, int i) {
        this.service = messengerHolder;
        this.chatId = str;
        this.limit = i;
    }

    @Override
    public final Object execute() {
        MessengerHolder messengerHolder = this.service;
        // A null service throws NullPointerException here, before any request is built.
        messengerHolder.getClass();
        GetMessagesRequest getMessagesRequest = new GetMessagesRequest(BeforeAfterMto.BEFORE, this.chatId, null, this.limit);
        CachedEntry listener = new CachedEntry();
        // A result of any other type throws ClassCastException.
        return (GetMessagesResponse) messengerHolder.messenger.sendAndWait(getMessagesRequest, listener);
    }
}
