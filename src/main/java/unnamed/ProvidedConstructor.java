/*
 * Adapts an InstanceFactory to OperationCallback, and each construct call delegates to
 * createInstance; the type argument is not kept.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ProvidedConstructor<T> implements OperationCallback<T> {
    public final InstanceFactory<? extends T> creator;

    public ProvidedConstructor(final InstanceFactory<? extends T> creator, final Type type) {
        super();
        this.creator = creator;
    }

    @Override
    public final T construct() {
        @SuppressWarnings("unchecked")
        final T newInstance = (T) this.creator.createInstance();
        return newInstance;
    }

}
