package unnamed;

/**
 * A listener that is just a no-arg function returning T.
 */
public interface TypedListener<T> extends Function0<T> {
}
