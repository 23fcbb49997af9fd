package unnamed;

/**
 * Abstract accessors only; each subclass supplies the transport name and the other parts.
 */
public abstract class TransportDescriptor {
    public abstract String getTransportName();

    public abstract TransportContext getTransportContext();

    /**
     * @return The transformation to apply the payload as to be pushed as
     * bytes.
     */
    public abstract Converter<?, byte[]> getTransformer();

    public abstract AbstractResult<?> getEvent();

    public abstract Encoding getEncoding();
}
