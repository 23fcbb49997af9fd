/*
 * Base for generated messages that starts with the shared DEFAULT extension set and replaces it
 * with a copy before handing it out for changes.
 */
package unnamed;

public abstract class MessageBase
        <MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MutableRecordWrapper>
        extends GeneratedMessage<MessageType, BuilderType> implements MessageLiteOrBuilder {

    protected ExtensionSet<ExtensionDescriptor> fields = ExtensionSet.DEFAULT;

    public final ExtensionSet<ExtensionDescriptor> mutableUnknownFields() {
        ExtensionSet<ExtensionDescriptor> fields = this.fields;
        // a shared set is copied before it is handed out for changes
        if (fields.immutable) {
            // The clone is stored in the field before returning, so callers receive this.fields
            // and not the set that was read.
            this.fields = fields.clone();
        }
        return this.fields;
    }

}
