/*
 * An extendable message built either around the instance returned by InstanceFactory.create() or
 * around a GeneratedMessage supplied by the caller.
 */
package unnamed;

public final class DefaultInstanceMessage extends ExtendableMessage<InstanceFactory, DefaultInstanceMessage> implements MessageLiteOrBuilder {
    public DefaultInstanceMessage() {
        super(InstanceFactory.create());
    }

    public DefaultInstanceMessage(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
