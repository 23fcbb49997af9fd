/*
 * Builder that only wraps the given LiteMessage in LiteMessageBuilder.
 */
package unnamed;

public final class ProtoMessageBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public ProtoMessageBuilder(LiteMessage message) {
        super(message);
    }
}
