/*
 * Reports whether BasketRegistry.baskets holds an entry keyed by the JVM name of the stored
 * basketHolder; the argument is only null-checked and never affects the result.
 */
package unnamed;

public final class BasketPresenceFilter extends AbstractLambda implements Converter4 {
    public final BasketHolder basketHolder;

    public BasketPresenceFilter(BasketHolder basketHolder) {
        super(1);
        this.basketHolder = basketHolder;
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter("it", (DescriptorVisibility) obj);
        return Boolean.valueOf(BasketRegistry.baskets.containsKey(DescriptorUtils.getJvmName(this.basketHolder)));
    }
}
