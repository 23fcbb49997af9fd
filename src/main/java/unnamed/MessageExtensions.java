/*
 * Declares twelve static descriptors, each built by DK.j or DK.a from a containing type's default
 * instance, a field number, a PJ0 kind and a value class. registerAll passes each of them once to
 * registry.a, in declaration order.
 */
package unnamed;

import java.util.List;

public final class MessageExtensions {

    /**
     * Qi0 gets an INT32 Integer under number 151, with 0 passed as the second argument.
     */
    public final static DK.f<Qi0, Integer> flagsExtension =
            DK.j(Qi0.v, 0, null, 151, PJ0.INT32,
                    Integer.class);

    public final static DK.f<Hi0, List<Gi0>> hiItemsExtension =
            DK.a(Hi0.U, Gi0.r, 150, PJ0.MESSAGE,
                    Gi0.class);

    public final static DK.f<Ii0, List<Gi0>> iiItemsExtension =
            DK.a(Ii0.t, Gi0.r, 150, PJ0.MESSAGE,
                    Gi0.class);

    public final static DK.f<Ni0, List<Gi0>> niItemsExtension =
            DK.a(Ni0.F, Gi0.r, 150, PJ0.MESSAGE,
                    Gi0.class);

    /**
     * Si0 carries three Gi0 lists under numbers 150, 152 and 153 and a state under 151, so its
     * four numbers are all distinct.
     */
    public final static DK.f<Si0, List<Gi0>> siFirstItems =
            DK.a(Si0.F, Gi0.r, 150, PJ0.MESSAGE,
                    Gi0.class);

    public final static DK.f<Si0, List<Gi0>> siSecondItems =
            DK.a(Si0.F, Gi0.r, 152, PJ0.MESSAGE,
                    Gi0.class);

    public final static DK.f<Si0, List<Gi0>> siThirdItems =
            DK.a(Si0.F, Gi0.r, 153, PJ0.MESSAGE,
                    Gi0.class);

    /**
     * Gi0.b.c.A is passed as both the second and third arguments.
     */
    public final static DK.f<Si0, Gi0.b.c> siStateExtension =
            DK.j(Si0.F, Gi0.b.c.A, Gi0.b.c.A, 151, PJ0.MESSAGE, Gi0.b.c.class);

    /**
     * Li0, Zi0, Vi0 and Xi0 each take a Gi0 list under 150, the same number the Hi0, Ii0 and Ni0
     * lists use on their own types.
     */
    public final static DK.f<Li0, List<Gi0>> liItemsExtension =
            DK.a(Li0.r, Gi0.r, 150, PJ0.MESSAGE, Gi0.class);

    public final static DK.f<Zi0, List<Gi0>> ziItemsExtension =
            DK.a(Zi0.w, Gi0.r, 150, PJ0.MESSAGE, Gi0.class);

    public final static DK.f<Vi0, List<Gi0>> viItemsExtension =
            DK.a(Vi0.E, Gi0.r, 150, PJ0.MESSAGE, Gi0.class);

    public final static DK.f<Xi0, List<Gi0>> xiItemsExtension =
            DK.a(Xi0.x, Gi0.r, 150, PJ0.MESSAGE, Gi0.class);

    /**
     * Only descriptors listed here get registered, so a new field must be added both above and
     * here.
     */
    public static void registerAll(sF registry) {
        registry.a(flagsExtension);
        registry.a(hiItemsExtension);
        registry.a(iiItemsExtension);
        registry.a(niItemsExtension);
        registry.a(siFirstItems);
        registry.a(siSecondItems);
        registry.a(siThirdItems);
        registry.a(siStateExtension);
        registry.a(liItemsExtension);
        registry.a(ziItemsExtension);
        registry.a(viItemsExtension);
        registry.a(xiItemsExtension);
    }
}
