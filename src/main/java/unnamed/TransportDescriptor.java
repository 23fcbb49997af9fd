package unnamed;

/**
 * Abstract accessors only; each subclass supplies the backend name and the other parts.
 */
public abstract class TransportDescriptor {
    public abstract String getBackendName();

    public abstract TransportContext getPriority();

    /**
     * @return The transformation to apply the payload as to be pushed as
     * bytes.
     */
    public abstract Converter<?, byte[]> getTransformer();

    public abstract AbstractResult<?> getEncoder();

    public abstract Encoding getTransportContext();
}
