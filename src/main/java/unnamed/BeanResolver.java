/*
 * resolve returns the host's bean adapter, so a field marked for this resolver receives the bean
 * it is bound to.
 */
package unnamed;

/**
 * Binds the bean itself, as a whole, instead of one of its properties.
 */
public final class BeanResolver implements MarkerResolver {

    @Override
    public ResponseType<?> resolve(BindingHost host) {
        return host.createBeanAdapter();
    }
}
