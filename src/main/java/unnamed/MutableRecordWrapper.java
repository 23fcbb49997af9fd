/*
 * Builder wrapper whose behavior is chosen by variant. For variant 0, the wrapped message is
 * treated as an ExtendableProtoMessage and each override also handles its extensionSet; every
 * other variant defers straight to ProtoBuilder.
 */
package unnamed;

public final class MutableRecordWrapper extends ProtoBuilder implements ProtoBuilderApi {
    public final int variant;

    public MutableRecordWrapper(int value, ProtoMessage generatedMessage)
    {
        super(generatedMessage);
        this.variant = value;
    }

    @Override
    public ProtoMessage getMutableMessage()
    {
        switch (variant) {
            case 0:
                ExtendableProtoMessage result;
                // Once isBuilt is set, the current message is returned as is; otherwise
                // makeImmutable is called on extensionSet before the superclass call.
                if (isBuilt) {
                    result = (ExtendableProtoMessage) this.message;
                } else {
                    ((ExtendableProtoMessage) this.message).extensionSet.makeImmutable();
                    result = (ExtendableProtoMessage) super.getMutableMessage();
                }
                return result;
            default:
                return super.getMutableMessage();
        }
    }

    @Override
    public ProtoMessageApi getMutableDescriptor()
    {
        switch (variant) {
            case 0:
                ExtendableProtoMessage result;
                // Same steps as getMutableMessage; for variant 0, the result also comes from
                // super.getMutableMessage.
                if (isBuilt) {
                    result = (ExtendableProtoMessage) this.message;
                } else {
                    ((ExtendableProtoMessage) this.message).extensionSet.makeImmutable();
                    result = (ExtendableProtoMessage) super.getMutableMessage();
                }
                return result;
            default:
                return super.getMutableDescriptor();
        }
    }

    @Override
    public void makeMutableCopy(){
        switch (variant) {
            case 0:
                super.makeMutableCopy();
                ((ExtendableProtoMessage)this.message).extensionSet = ((ExtendableProtoMessage)this.message).extensionSet.clone();
                return ;
            default:
                super.makeMutableCopy();
                return ;
        }
    }
}
