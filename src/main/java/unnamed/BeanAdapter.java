/*
 * One field serves as both the context and the value, so setContext and setValue each replace the
 * whole bean. getValue returns the last bean set, or null before either is called.
 */
package unnamed;

/**
 * The bound bean itself as a property: the value is the context object that the binding sets.
 */
public final class BeanAdapter<T> extends TypedClassRef<T> implements ContextProperty<T, T> {

    public T fallback;

    public BeanAdapter(Class<T> beanClass) {
        super(beanClass);
    }

    @Override
    public void setContext(T context) {
        this.fallback = context;
    }

    @Override
    public T getValue() {
        return fallback;
    }

    @Override
    public void setValue(T value) {
        this.fallback = value;
    }
}
