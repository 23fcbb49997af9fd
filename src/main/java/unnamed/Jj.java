/*
 * Deferred step that, when run, builds a new Ij from the owner, the owner's context i, the same
 * executor, the completer and the delay, and submits it to that executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Jj implements Runnable {
    public final Xg.a o;
    public final long n;
    public final Executor m;
    public final Kj l;

    public Jj(Kj owner, Executor executor, long delay, Xg.a completer) {
        this.l = owner;
        this.m = executor;
        this.n = delay;
        this.o = completer;
    }

    @Override
    public final void run() {
        Kj owner = this.l;
        Context context = owner.i;
        Executor executor = this.m;
        Xg.a completer = this.o;
        executor.execute(new Ij(owner, context, executor, completer, this.n));
    }
}
