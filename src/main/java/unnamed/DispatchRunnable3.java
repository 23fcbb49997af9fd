/*
 * Runs one of seven actions on a stored target, chosen by the id given at construction. The target
 * is cast to the type that id expects, so a mismatched pair throws ClassCastException when run is
 * called.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;

import com.google.android.material.search.SearchView;

public final class DispatchRunnable3 implements Runnable {
    public final int id;
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        NJ0 insetsController;
        switch (this.id) {
            case 0:
                TT job = (TT) this.target;
                PR.f("$job", job);
                job.a(null);
                break;
            case 1:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                PR.f("this$0", coroutineWorker);
                // p.a(null) is called only when q.l is a w0.b instance; otherwise this case does
                // nothing.
                if (coroutineWorker.q.l instanceof w0.b) {
                    coroutineWorker.p.a(null);
                }
                break;
            case 2:
                px handler = (px) this.target;
                // j is set before e() is called, so e() already sees it as true.
                handler.j = true;
                handler.e();
                break;
            case 3:
                Fx.a(((Ug0) this.target).e);
                break;
            case 4:
                SearchView searchView = (SearchView) this.target;
                View view = searchView.u;
                view.clearFocus();
                View view2 = searchView.E;
                if (view2 != null) {
                    view2.requestFocus();
                }
                // The keyboard is hidden through InputMethodManager when K is false or SH0.h
                // returns null; otherwise insetsController.a.a() is called instead.
                if (!searchView.K || (insetsController = SH0.h(view)) == null) {
                    InputMethodManager inputMethodManager = os.b.b(view.getContext(), InputMethodManager.class);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    insetsController.a.a();
                }
                break;
            case 5:
                ((Uz0) this.target).c();
                break;
            // Any id outside 0 to 5 lands here and passes a new hh built from the host to
            // host.d.d.
            default:
                hK0 host = (hK0) this.target;
                host.getClass();
                hh task = new hh(host);
                host.d.d(task);
                break;
        }
    }
}
