/*
 * Holds two untyped objects whose roles depend on the call. map treats name as a String and
 * factory as a ContextValues.Extractor applied to the container's Context, and returns a
 * NamedValue. bind treats name as a PendingRequestProxy and hands it to factory as a
 * ComponentHandle.Handler. The constructor takes name first, then factory.
 */
package unnamed;

import android.content.Context;

public final class ProviderBinder implements VisitorMarker, ComponentHandle.Handler {

    public final Object factory;
    public final Object name;

    public ProviderBinder(Object obj, Object obj2) {
        this.name = obj;
        this.factory = obj2;
    }

    @Override
    public Object map(TypeRegistry componentContainer) {
        return new NamedValue((String) this.name, ((ContextValues.Extractor) this.factory).extract(componentContainer.get(Context.class)));
    }

    @Override
    public void bind(ComponentHandle componentContainer) {
        PendingRequestProxy pendingRequestProxy = (PendingRequestProxy) this.name;
        ((ComponentHandle.Handler) this.factory).bind(pendingRequestProxy);
    }
}
