/*
 * A predicate that accepts names whose direct parent equals the stored name.
 */
package unnamed;

public final class FqNameChildFilter extends AbstractLambda implements Converter4<FqName, Boolean> {
    public final FqName fqName;

    public FqNameChildFilter(FqName fqName) {
        super(1);
        this.fqName = fqName;
    }

    @Override // unnamed.Converter4
    public final Boolean convert2(FqName fqName) {
        FqName fqName2 = fqName;
        Intrinsics.checkNotNullParameter("it", fqName2);
        boolean z = false;
        // The root is excluded before parent() is called. With stored a.b: a.b.c gives true,
        // a.b.c.d gives false.
        if (!fqName2.isRoot() && Intrinsics.areEqual(fqName2.parent(), this.fqName)) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
