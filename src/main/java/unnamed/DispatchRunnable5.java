/*
 * Runnable that dispatches on kind. Kind 0 passes the target to the static c.c method, and every
 * other kind calls i() on the target as a SearchView. The target's type must match the kind, or
 * run throws ClassCastException.
 */
package unnamed;

import com.google.android.material.search.SearchView;

public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.work.impl.background.systemalarm.c.c((androidx.work.impl.background.systemalarm.c) this.target);
                return;
            default:
                ((SearchView) this.target).i();
                return;
        }
    }
}
