/*
 * A zero-argument supplier that wraps a captured CacheFactory and returns a new CacheFactory.Cache
 * over it on every create() call.
 */
package unnamed;

public final class CacheSupplier extends AbstractLambda implements wJ {
    public final CacheFactory<Object, Object, Object> $this_invoke;

    public CacheSupplier(CacheFactory<Object, Object, Object> factory) {
        // Arity 0 marks it as taking no arguments.
        super(0);
        this.$this_invoke = factory;
    }

    @Override // unnamed.wJ
    public final Object create() {
        return new CacheFactory.Cache<>(this.$this_invoke);
    }
}
