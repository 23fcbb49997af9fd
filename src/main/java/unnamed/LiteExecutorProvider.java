/*
 * Supplies a scheduled executor backed by a fixed thread pool. The pool's threads run under a
 * StrictMode policy that logs every detected violation.
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LiteExecutorProvider implements Supplier2 {
    @Override
    public final Object get() {
        LazyProvider<ScheduledExecutorService> executorProvider = ExecutorsRegistrar.a;
        // The pool has one thread per processor but at least two, so a single-core device still
        // gets two threads.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy threadPolicy =
                new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        ExecutorService executor =
                Executors.newFixedThreadPool(
                        max,
                        new PolicyThreadFactory("Firebase Lite", 0, threadPolicy));
        return new ScheduledExecutorWrapper(executor, ExecutorsRegistrar.d.get());
    }
}
