/*
 * Supplies a list of items on demand. invoke resolves a descriptor from the presenter's context
 * container; if one is found, the context's loader loads items for it with the stored resolver and
 * callback.
 */
package unnamed;

import java.util.List;

public final class ItemsSupplier extends FunctionBase implements Function0 {
    public final Presenter source;
    public final Scope2 resolver;
    public final Callback2 callback;

    @Override
    public final Object invoke() {
        List list = null;
        ClassDescriptor descriptor = this.source.resolveDescriptor(this.source.context.container);
        if (descriptor != null) {
            list = this.source.context.components.loader.loadItems(descriptor, this.resolver, this.callback);
        }
        // A missing descriptor and a null list from the loader both end here and return
        // Empties.INSTANCE instead of null.
        return list == null ? Empties.INSTANCE : list;
    }

    public ItemsSupplier(Presenter presenter, Scope2 receiverContext, Callback2 emitterContext) {
        super(0);
        this.source = presenter;
        this.resolver = receiverContext;
        this.callback = emitterContext;
    }
}
