/*
 * One-argument function that maps a MemberScopeHolder to an Iterable of supertypes, with a
 * separate path for z1 inputs.
 */
package unnamed;

import java.util.Collection;

public final class SupertypesComputation extends AbstractLambda implements Converter4 {
    public final z1 typeConstructor;

    public SupertypesComputation(z1 typeConstructor) {
        super(1);
        this.typeConstructor = typeConstructor;
    }

    @Override
    public final Object convert2(Object input) {
        MemberScopeHolder supertypes = (MemberScopeHolder) input;
        Collection collection;
        PR.f("", supertypes);
        // A z1 input gets its result from rp.b0 over constructor.b_3.c().a and its i(); any other
        // input uses h() directly.
        z1 constructor = supertypes instanceof z1 ? (z1)supertypes : null;
        if (constructor != null) {
            collection = rp.b0(constructor.b_3.c().a, (Iterable) constructor.i());
        } else {
            collection = supertypes.h();
            PR.e("getSupertypes(...)", collection);
        }
        return (Iterable)collection;
    }
}
