/*
 * A context made of keyed elements that can be folded, looked up by key, reduced by removing a
 * key, and combined with another context. A Listener is an element that is itself a context.
 * ContextElementDefaults gives a single element's default behaviour for get, minusKey and plus.
 */
package unnamed;

public interface CoroutineContext {
    <R> R fold(R initial, FoldOperation<? super R, ? super Listener, ? extends R> operation);

    <E extends Listener> E get(Key2<E> key);

    CoroutineContext minusKey(Key2<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Key2<E extends Listener> {
    }

    public interface Listener extends CoroutineContext {
        final class ContextElementDefaults {
            public static <E extends Listener> E getElement(Listener element, Key2<E> key) {
                CheckUtils.checkParameter("key", key);
                // The element answers only for its own key: any other key gives null. Key equality
                // is what the unchecked cast to E relies on.
                if (!CheckUtils.areEqual(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            public static CoroutineContext minusKey(Listener element, Key2<?> key) {
                CheckUtils.checkParameter("key", key);
                // Removing an element's own key leaves EmptyContext.INSTANCE. Any other key leaves
                // the element as it was.
                if (CheckUtils.areEqual(element.getKey(), key)) {
                    return EmptyContext.INSTANCE;
                }
                return element;
            }

            public static CoroutineContext plus(Listener element, CoroutineContext context) {
                CheckUtils.checkParameter("context", context);
                // Adding the empty context returns this element unchanged. Otherwise the other
                // context is folded through ContextCombiner, with this element as the starting
                // value.
                return context != EmptyContext.INSTANCE ? context.fold(element, ContextCombiner.INSTANCE) : element;
            }
        }

        Key2<?> getKey();
    }
}
