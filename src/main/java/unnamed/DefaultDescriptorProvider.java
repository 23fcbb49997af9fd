/*
 * Shared stateless provider that turns a graph node into a class model by passing it to the
 * descriptor factory with the DEFAULT settings.
 */
package unnamed;

public final class DefaultDescriptorProvider implements DescriptorProvider {

    @Override
    public final ClassModel create(GraphNode descriptor) {
        return DescriptorFactory.create(descriptor, DescriptorDefaults.DEFAULT);
    }

    public static final DefaultDescriptorProvider INSTANCE = new DefaultDescriptorProvider();
}
