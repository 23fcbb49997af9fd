package unnamed;

public final class ProviderSupplier extends AbstractLambda implements ValueFactory {

    public final ProviderHost provider;

    public ProviderSupplier(ProviderHost provider) {
        this.provider = provider;
        super(0);
    }

    @Override
    public final Object get() {
        return provider.registry.current().resolve();
    }
}
