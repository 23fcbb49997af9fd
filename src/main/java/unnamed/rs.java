/*
 * Derives YX contexts from an existing one and always keeps its field a. a builds a context for a
 * containing declaration. Its annotations come from a qs provider passed through jY.a with
 * rY.NONE. When dt is given, a new iY resolver replaces the context's b. b adds extra annotations
 * only when Y6 is not empty.
 */
package unnamed;

public final class rs {
    public static YX a(final YX lazyJavaContext, final ho containingDeclaration, DT dt, final int n) {
        // Bit 2 of n discards the passed dt. For example, n = 2 makes dt null, so the resolver
        // falls back to lazyJavaContext.b.
        if ((n & 0x2) != 0x0) {
            dt = null;
        }
        PR.f("<this>", lazyJavaContext);
        PR.f("containingDeclaration", containingDeclaration);
        final qs deferredAnnotationsProvider = new qs(lazyJavaContext, containingDeclaration);
        final BX annotations = jY.a(rY.NONE, deferredAnnotationsProvider);
        final jE0 typeParameterResolver = (dt != null) ? new iY(lazyJavaContext, containingDeclaration, dt, 0) : lazyJavaContext.b;
        return new YX(lazyJavaContext.a, typeParameterResolver, annotations);
    }
    
    public static final YX b(final YX lazyJavaContext, final Y6 y6) {
        PR.f("<this>", lazyJavaContext);
        PR.f("additionalAnnotations", y6);
        // An empty Y6 returns the same instance instead of a copy.
        if (y6.isEmpty()) {
            return lazyJavaContext;
        }
        return new YX(lazyJavaContext.a, lazyJavaContext.b, jY.a(rY.NONE, new AdditionalAnnotationsSupplier(lazyJavaContext, y6)));
    }

    private static final class AdditionalAnnotationsSupplier extends sX implements wJ {
        final Y6 additionalAnnotations;

        final YX context;

        public AdditionalAnnotationsSupplier(YX context, Y6 additionalAnnotations) {
            super(0);
            this.context = context;
            this.additionalAnnotations = additionalAnnotations;
        }

        @Override
        public final Object c() {
            YX lazyJavaContext = this.context;
            FT fT = (FT)lazyJavaContext.d.getValue();
            Y6 y6 = this.additionalAnnotations;
            return lazyJavaContext.a.q.b(fT, y6);
        }
    }
}
