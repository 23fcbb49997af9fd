/*
 * Wraps another message handler, rejecting a null one at construction through Preconditions. It
 * passes each showMessage and cancel call straight to that handler and adds no behaviour of its
 * own.
 */
package unnamed;

public final class ForwardingMessageHandler implements MessageHandler {

    public final MessageHandler delegate;

    public ForwardingMessageHandler(MessageHandler messageHandlerImpl) {
        Preconditions.checkNotNull(messageHandlerImpl, "message handler must be not null!");
        this.delegate = messageHandlerImpl;
    }

    @Override
    public final void showMessage(String jsonString) {
        delegate.showMessage(jsonString);
    }

    @Override
    public final void cancel() {
        MessageHandler delegate = this.delegate;
        if (delegate instanceof MessageHandler)
            ((MessageHandler)delegate).cancel();
    }
}
