/*
 * Wraps a ResourceProvider, fixed at construction, as the source of its patterns.
 */
package unnamed;

/**
 * Builds texts from resource patterns; holds the {@link ResourceProvider} it reads them from.
 */
public final class ResourceTextFormatter {

    public final ResourceProvider resources;

    public ResourceTextFormatter(ResourceProvider resources) {
        this.resources = resources;
    }
}
