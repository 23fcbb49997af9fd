/*
 * Zero-argument function that creates a new MutablePropertySetter for its property on each invoke;
 * MutableKPropertyImpl hands it to LazyFactory to build setterLazy.
 */
package unnamed;

public final class SetterFactory extends AbstractLambda implements Function0 {
    public final MutableKPropertyImpl property;

    public SetterFactory(MutableKPropertyImpl property) {
        super(0);
        this.property = property;
    }

    @Override
    public final Object invoke() {
        return new MutableKPropertyImpl.MutablePropertySetter<>(this.property);
    }

}
