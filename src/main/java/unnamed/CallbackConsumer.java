/*
 * Converter that records its argument as an override of one fixed descriptor on the owning
 * collector, then returns Unit.
 */
package unnamed;

public final class CallbackConsumer implements Converter4 {
    public final OverrideCollector owner;
    public final DescriptorVisibility descriptor;

    public CallbackConsumer(OverrideCollector overrideCollector, DescriptorVisibility callableDescriptor) {
        this.owner = overrideCollector;
        this.descriptor = callableDescriptor;
    }

    @Override
    public final Object convert2(Object obj) {
        // The argument is cast to DescriptorVisibility, so any other type throws
        // ClassCastException.
        this.owner.addOverride(this.descriptor, (DescriptorVisibility) obj);
        return Unit.INSTANCE;
    }
}
