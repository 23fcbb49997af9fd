/*
 * Value factory whose get resolves the current entry of the provider's registry on every call,
 * caching nothing between calls.
 */
package unnamed;

public final class ProviderSupplier extends AbstractLambda implements ValueFactory {

    public final ProviderHost provider;

    public ProviderSupplier(ProviderHost provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.registry.current().resolve();
    }
}
