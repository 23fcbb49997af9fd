/*
 * Throwing consumer of T whose second type argument is fixed to ListenerContext.
 */
package unnamed;

public interface TypedListener2<T> extends ThrowingConsumer<T, ListenerContext> {
}
