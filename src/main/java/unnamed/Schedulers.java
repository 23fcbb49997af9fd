/*
 * Provides a new single-thread executor, wrapped in SingleThreadExecutorWrapper, on every get
 * call. Holder creates the shared provider instance when it is first accessed.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class Schedulers implements Provider2 {

    public static final class Holder {
        public static final Schedulers INSTANCE = new Schedulers();
    }

    @Override
    public Object get() {
        return new SingleThreadExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
