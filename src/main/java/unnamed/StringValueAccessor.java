/*
 * Resolves a marker to the binder that ViewBinderRegistry returns for the host's own view.
 */
package unnamed;

/**
 * Binds a property to the value of the binding's own view, as the view's binder reads it (for the
 * chat input, its text).
 */
public final class StringValueAccessor implements MarkerResolver {

    @Override
    public ResponseType<?> resolve(BindingHost host) {
        return ViewBinderRegistry.binderFor(host.getView());
    }
}
