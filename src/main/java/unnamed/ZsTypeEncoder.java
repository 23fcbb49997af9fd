/*
 * Shared encoder singleton for PendingMessage values; loading the class registers, through
 * MessageFormatter2, a binding of MessageType to a ProtoTag with field number 1 and the default
 * marker.
 */
package unnamed;

public final class ZsTypeEncoder
    implements TypedListener2
{
    public static final ZsTypeEncoder INSTANCE = new ZsTypeEncoder();

    @Override
    public final void encode( Object _object_, Object context )
    {
        PendingMessage _message_ = (PendingMessage) _object_;
        EncoderContext _context_ = (EncoderContext) context;
        throw null;
    }

    static
    {
        ProtoTag field01_desc = new ProtoTag( 1, DefaultMarker.DEFAULT );
        MessageFormatter2.register(
            BindingFactory.bind( MessageType.class, field01_desc )
        );
    }
}
