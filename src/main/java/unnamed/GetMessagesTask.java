package unnamed;

import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.message.BeforeAfterMto;

/**
 * Class GetMessagesTask is worker for retrieving list of messages.
 */
public final class GetMessagesTask implements MessengerHolder.Task {

    /**
     * Creates a new instance of GetMessagesTask.
     *
     * @param service MessengerHolder
     * @param limit the message count passed in the request
     */
    public GetMessagesTask(MessengerHolder service, int limit) {
        this.service = service;
        this.limit = limit;
    }

    @Override
    public final Object execute() {
        MessengerHolder service = this.service;
        // Asks for the newest messages: BEFORE with no anchor, up to limit items.
        GetMessagesRequest request = new GetMessagesRequest(BeforeAfterMto.BEFORE, null, null, limit);
        CachedEntry handler = new CachedEntry();
        // Blocks on the transport call; the cast fails if the transport returns a different
        // response type.
        return (GetMessagesResponse) service.messenger.sendAndWait(request, handler);
    }

    public final MessengerHolder service;
    public final int limit;
}
