/*
 * Presents a list of Y6 providers as one Y6. Lookup e asks each provider through FindInProvider
 * and returns the first result the mapped sequence yields. isEmpty holds only when every provider
 * is empty. l is true as soon as any provider answers true. iterator chains the entries of all
 * providers via ProviderAsSequence.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositePackageFragmentProvider2 implements Y6 {
    
    public final List<Y6> providers;
    
    public CompositePackageFragmentProvider2(List<? extends Y6> providers) {
        // The cast keeps the same list object, so later changes made through the caller's
        // reference are seen here.
        this.providers = (List<Y6>) providers;
    }
    
    public CompositePackageFragmentProvider2(Y6... providers) {
        this(a9.M(providers));
    }
    
    @Override
    public final I6 e(vI fqName) {
        PR.f("fqName", fqName);
        // FindInProvider maps each provider to its own e(fqName). If the resulting sequence yields
        // nothing, the method returns null.
        CG found = Tr0.T(rp.J((Iterable) this.providers), new FindInProvider(fqName));
        CG$a iterator = new CG$a(found);
        return (I6) (!iterator.hasNext() ? null : iterator.next());
    }

    @Override
    public final boolean isEmpty() {
        final Iterable<Y6> iterable = (Iterable<Y6>) this.providers;
        final boolean b = iterable instanceof Collection;
        boolean b2 = true;
        // With no providers at all the answer is true at once.
        if (b && ((Collection) iterable).isEmpty()) {
            return true;
        }

        final Iterator<Y6> iterator = iterable.iterator();
        // The loop ends at the first provider whose isEmpty is false and returns false. Running
        // out of providers means every one was empty, so b2 stays true.
        do {
            if (!iterator.hasNext()) {
                return b2;
            }
        } while (iterator.next().isEmpty());
        b2 = false;
        return b2;
    }

    @Override
    public final Iterator<I6> iterator() {
        qp sequence = rp.J((Iterable) this.providers);
        // ProviderAsSequence turns each provider into a sequence of its entries, and rH is given
        // those sequences to walk as one.
        rH flattened = new rH<>(sequence, ProviderAsSequence.INSTANCE, Sr0.u);
        return new rH$a(flattened);
    }

    @Override
    public final boolean l(vI fqName) {
        PR.f("fqName", fqName);
        // Stops at the first provider that answers true, so later providers are not asked.
        for (Y6 provider : (Iterable<Y6>) rp.J((Iterable) this.providers).a) {
            if (provider.l(fqName)) {
                return true;
            }
        }
        return false;
    }

    // Looks up the entry for the captured name in one provider.
    public static final class FindInProvider extends sX implements yJ {
        public final vI fqName;

        public FindInProvider(vI fqName) {
            super(1);
            this.fqName = fqName;
        }

        @Override
        public final Object o(Object o) {
            Y6 provider = (Y6) o;
            PR.f("it", provider);
            return provider.e(fqName);
        }
    }

    // Turns one provider into a sequence of its entries.
    public static final class ProviderAsSequence extends sX implements yJ {
        public static final ProviderAsSequence INSTANCE = new ProviderAsSequence(1);

        public ProviderAsSequence(int arity) {
            super(arity);
        }

        @Override
        public final Object o(Object o) {
            Y6 provider = (Y6) o;
            PR.f("it", provider);
            return rp.J(provider);
        }
    }
}
