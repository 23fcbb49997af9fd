/*
 * Converter that ignores its input and returns what a fresh BindingListener makes of the category
 * in the shared reference.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Turns a partner banner into its click listener, which opens the partners of the banner's
 * category.
 */
public final class EntityProvider<T> implements Converter {
    public final Ref.ObjectRef<T> category;

    public EntityProvider(Ref.ObjectRef<T> category) {
        this.category = category;
    }

    @Override
    public final Object convert(Object value) {
        // The reference is read on every call, so the category last assigned to it is used.
        return new BindingListener().convert(category.element);
    }
}
