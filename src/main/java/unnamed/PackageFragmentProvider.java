/*
 * Serves package fragments from a fixed collection, matching each BasketSource by the FqName from
 * getSettings; every lookup is a linear scan. The constructor keeps the caller's list itself, so
 * later changes to that list show in lookups. getSubPackagesOf maps every fragment to its name
 * through FqNameMapper and keeps the names that FqNameChildFilter accepts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PackageFragmentProvider implements PackageFragmentSource {
    public final Collection<BasketSource> fragments;

    public PackageFragmentProvider(ArrayList arrayList) {
        this.fragments = arrayList;
    }

    @Override // unnamed.PackageFragmentSource
    public final List<BasketSource> getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter("fqName", fqName);
        Iterable iterable = this.fragments;
        // A new list is returned on each call: empty when nothing matches, and in collection order
        // otherwise.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((BasketSource) next).getSettings(), fqName)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    // True when no fragment has the given name
    @Override // unnamed.PackageFragmentSource
    public final boolean isEmpty(FqName fqName) {
        Object obj;
        Intrinsics.checkNotNullParameter("fqName", fqName);
        Iterable iterable = this.fragments;
        boolean z = iterable instanceof Collection;
        boolean z2 = true;
        // An empty collection returns true at once without iterating.
        if (!z || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            do {
                if (!it.hasNext()) {
                    return z2;
                }
                obj = it.next();
            } while (!Intrinsics.areEqual(((BasketSource) obj).getSettings(), fqName));
            z2 = false;
            return z2;
        }
        return z2;
    }

    @Override // unnamed.PackageFragmentSource
    public final void collectPackageFragments(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter("fqName", fqName);
        for (Object obj : this.fragments) {
            if (Intrinsics.areEqual(((BasketSource) obj).getSettings(), fqName)) {
                arrayList.add(obj);
            }
        }
    }

    @Override // unnamed.PackageFragmentSource
    public final Collection<FqName> getSubPackagesOf(FqName fqName, Converter4<? super PropertyName, Boolean> converter4) {
        Intrinsics.checkNotNullParameter("fqName", fqName);
        Intrinsics.checkNotNullParameter("nameFilter", converter4);
        // Example: with fragments named a, a.b and a.b.c, querying a gives [a.b]. Duplicates are
        // kept when several fragments share a name.
        return (Collection) Sequences.toList(Sequences.filter(Sequences.map(Iterables.asSequence(this.fragments), FqNameMapper.fqNameMapper), new FqNameChildFilter(fqName)));
    }
}
