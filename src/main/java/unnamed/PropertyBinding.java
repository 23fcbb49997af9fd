/*
 * Pairs a value source with a resolver for a target property. apply writes the source's value into
 * the property the resolver finds for a host, reading the source each time apply runs rather than
 * when the binding is made.
 */
package unnamed;

/**
 * A value written to one property of a details row's value view once the row is shown.
 */
public final class PropertyBinding {

    public final ResponseType source;

    public final MarkerResolver property;

    public PropertyBinding(ResponseType source, MarkerResolver property) {
        this.source = source;
        this.property = property;
    }

    @SuppressWarnings("unchecked")
    public final void apply(BindingHost host) {
        ((ResponseType<Object>) property.resolve(host)).setValue(source.getValue());
    }
}
