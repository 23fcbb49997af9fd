/*
 * Maps a BasketSource to its FqName via getSettings.
 */
package unnamed;

public final class FqNameMapper extends AbstractLambda implements Converter4<BasketSource, FqName> {
    /**
     * A shared instance, used by PackageFragmentProvider to map fragments to names.
     */
    public static final FqNameMapper fqNameMapper = new FqNameMapper(1);

    public FqNameMapper(int i) {
        super(i);
    }

    @Override // unnamed.Converter4
    public final FqName convert2(BasketSource basketSource) {
        BasketSource basketSource2 = basketSource;
        Intrinsics.checkNotNullParameter("it", basketSource2);
        return basketSource2.getSettings();
    }
}
