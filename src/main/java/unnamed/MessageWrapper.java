/*
 * Wraps a WrappedMessage, starting from its default instance unless a GU0 message is given.
 */
package unnamed;

public final class MessageWrapper extends fU0<WrappedMessage, MessageWrapper> implements aX0 {
    public MessageWrapper() {
        super(WrappedMessage.getDefaultInstance());
    }

    public MessageWrapper(GU0 generatedMessage) {
        super(generatedMessage);
    }
}
