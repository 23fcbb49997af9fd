/*
 * Combines a list of fd0 members under one debug name and answers each query by asking every
 * member in turn, then merging their answers. toString returns the debug name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class Jq implements hd0 {
    public final String b;
    /**
     * The order of this list is the order in which every query visits the members.
     */
    public final List<fd0> a;

    public Jq(String debugName, List list) {
        PR.f("debugName", debugName);
        this.a = list;
        this.b = debugName;
        list.size();
        rp.r0(list).size();
    }

    @Override
    public final List<dd0> a(vI fqName) {
        PR.f("fqName", fqName);
        ArrayList arrayList = new ArrayList();
        Iterator<fd0> it = this.a.iterator();
        while (it.hasNext()) {
            dw.i(it.next(), fqName, arrayList);
        }
        return rp.n0(arrayList);
    }

    /**
     * Returns true only when every member passes dw.n. An empty list gives true, and the loop
     * stops at the first member that fails.
     */
    @Override
    public final boolean b(vI fqName) {
        PR.f("fqName", fqName);
        List<fd0> list = this.a;
        boolean z = true;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<fd0> it = list.iterator();
            while (it.hasNext()) {
                if (!dw.n(it.next(), fqName)) {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public final void c(vI fqName, ArrayList arrayList) {
        PR.f("fqName", fqName);
        Iterator<fd0> it = this.a.iterator();
        while (it.hasNext()) {
            dw.i(it.next(), fqName, arrayList);
        }
    }

    @Override
    public final String toString() {
        return this.b;
    }

    @Override
    public final Collection<vI> v(vI fqName, yJ<? super F60, Boolean> nameFilter) {
        PR.f("fqName", fqName);
        PR.f("nameFilter", nameFilter);
        // A set collects the results, so a value returned by several members appears only once.
        HashSet hashSet = new HashSet();
        Iterator<fd0> it = this.a.iterator();
        while (it.hasNext()) {
            hashSet.addAll(it.next().v(fqName, nameFilter));
        }
        return hashSet;
    }
}
