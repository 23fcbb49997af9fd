package unnamed;

/**
 * Reads and writes the value stored under `key` on a context object, which must be set first.
 */
public final class ContextValueDelegate<B, T> extends TypedClassRef<T> implements ContextProperty<B, T> {
    public Object contextObject;
    public String key;

    @Override // unnamed.ContextProperty
    public final void setContext(B context) {
        this.contextObject = context;
    }

    @Override // unnamed.TypedClassRef
    public final T getValue() {
        // Calls before setContext fail here instead of looking up against a null object.
        GeneralUtils.checkNotNull(this.contextObject, "Context object was not set!");
        return (T) ContextValueStore.get(this.key, this.contextObject);
    }

    @Override // unnamed.TypedClassRef
    public final void setValue(final T value) {
        GeneralUtils.checkNotNull(this.contextObject, "Context object isn\'t set!");
        MethodInvoker.set(this.key, this.contextObject, value);
    }

    public ContextValueDelegate(Class cls) {
        super(cls);
    }
}
