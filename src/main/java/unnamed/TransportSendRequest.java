/*
 * Immutable value describing one send request: transport context, transport name, event, a
 * converter to bytes, and an encoding. equals compares against any TransportDescriptor through its
 * getters, so another implementation holding equal values compares equal. hashCode mixes the same
 * five fields in the same order, keeping it consistent with equals. equals, hashCode and toString
 * read all five fields.
 */
package unnamed;

public final class TransportSendRequest
    extends TransportDescriptor
{
    public final TransportContext transportContext;
    public final String transportName;
    public final AbstractResult<?> event;
    /**
     * Converts the request's data into bytes for sending.
     */
    public final Converter<?, byte[]> transformer;
    public final Encoding encoding;

    public TransportSendRequest(
        TransportContext _transport_context, String _transport_name,
        AbstractResult<?> _event, Converter _transformer,
        Encoding _encoding
    )
    {
        transportContext = _transport_context;
        transportName = _transport_name;
        event = _event;
        transformer = _transformer;
        encoding = _encoding;
    }

    @Override
    public final Encoding getEncoding()
    { return encoding; }

    @Override
    public final AbstractResult<?> getEvent()
    { return event; }

    @Override
    public final Converter<?, byte[]> getTransformer()
    { return transformer; }

    @Override
    public final TransportContext getTransportContext()
    { return transportContext; }

    @Override
    public final String getTransportName()
    { return transportName; }

    @Override
    public final boolean equals( Object obj )
    {
        // Same-instance check first; anything that is not a TransportDescriptor is unequal.
        if( (obj == this) )
        { return true; }
        else if( !(obj instanceof TransportDescriptor) )
        { return false; }

        TransportDescriptor _request_ = (TransportDescriptor) obj;
        // The fields are compared in declaration order, and the first mismatch ends the check; a
        // null field here throws NullPointerException.
        return (
            transportContext.equals( _request_.getTransportContext() )
            && transportName.equals( _request_.getTransportName() )
            && event.equals( _request_.getEvent() )
            && transformer.equals( _request_.getTransformer() )
            && encoding.equals( _request_.getEncoding() )
        );
    }

    @Override
    public final int hashCode()
    {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with int
        // overflow wrapping. Starting from 1, the first step gives 1000003 ^
        // transportContext.hashCode().
        int _value_ = 1;
            _value_ *= 1_000_003; _value_ ^= transportContext.hashCode();
            _value_ *= 1_000_003; _value_ ^= transportName.hashCode();
            _value_ *= 1_000_003; _value_ ^= event.hashCode();
            _value_ *= 1_000_003; _value_ ^= transformer.hashCode();
            _value_ *= 1_000_003; _value_ ^= encoding.hashCode();
        return _value_;
    }

    @Override
    public final String toString()
    {
        // Each field is formatted with %s, for example "SendRequest{transportContext=...,
        // transportName=..., ...}".
        return String.format(
            "SendRequest{"
            + "transportContext=%s, transportName=%s, "
                + "event=%s, transformer=%s, "
                + "encoding=%s"
            + "}", transportContext, transportName,
            event, transformer, encoding
        );
    }
}
