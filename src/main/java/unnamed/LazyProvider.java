/*
 * Computes a value on the first get and returns the cached value on later calls.
 */
package unnamed;

public final class LazyProvider<T> implements Supplier2<T> {

    /**
     * Because this sentinel is distinct from every produced value, a null result is cached as
     * well.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value = UNINITIALIZED;

    public volatile Supplier2<T> provider;

    public LazyProvider(Supplier2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object object = this.value;
        if (object == UNINITIALIZED) {
            synchronized (this) {
                object = this.value;
                if (object == UNINITIALIZED) {
                    object = provider.get();
                    this.value = object;
                    // Releasing the provider lets it be garbage-collected, and the re-read under
                    // the lock stops a second thread from calling it again.
                    provider = null;
                }
            }
        }
        return (T) object;
    }
}
