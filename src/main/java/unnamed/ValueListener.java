package unnamed;

/**
 * Marker type that adds nothing to ValueTransformer.
 */
public interface ValueListener<T> extends ValueTransformer<T>
{
}
