/*
 * Hands work specs from the database to a list of schedulers, using the configuration's clock and
 * limit. b reads three spec lists between workDatabase.c() and n(), with j() in finally so that it
 * runs even if a read throws. It stamps the first two lists through a. It then gives limitedSpecs
 * to the schedulers whose e() is true and allSpecs to the rest.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Jq0 {
    public static final String a = D00.f("Schedulers");

    /**
     * The clock is read once, so every spec in the list gets the same time; an empty list skips
     * the read.
     */
    public static void a(DK0 dao, e9 clock, List<CK0> list) {
        if (list.size() > 0) {
            long time = clock.l();
            Iterator<CK0> it = list.iterator();
            while (it.hasNext()) {
                dao.h(time, it.next().a);
            }
        }
    }

    public static void b(androidx.work.a configuration, WorkDatabase workDatabase, List<Eq0> list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        DK0 dao = workDatabase.u();
        workDatabase.c();
        ArrayList limitedSpecs;
        ArrayList allSpecs;
        try {
            ArrayList specs = dao.j();
            a(dao, configuration.c, specs);
            limitedSpecs = dao.m(configuration.j);
            a(dao, configuration.c, limitedSpecs);
            // After this, limitedSpecs holds the specs limited by configuration.j followed by
            // those from dao.j().
            limitedSpecs.addAll(specs);
            allSpecs = dao.c();
            workDatabase.n();
        } finally {
            workDatabase.j();
        }
        if (limitedSpecs.size() > 0) {
            CK0[] limitedArray = (CK0[]) limitedSpecs.toArray(new CK0[limitedSpecs.size()]);
            for (Eq0 scheduler : list) {
                if (scheduler.e()) {
                    scheduler.c(limitedArray);
                }
            }
        }
        if (allSpecs.size() > 0) {
            CK0[] allArray = (CK0[]) allSpecs.toArray(new CK0[allSpecs.size()]);
            for (Eq0 scheduler : list) {
                if (!scheduler.e()) {
                    scheduler.c(allArray);
                }
            }
        }
    }
}
