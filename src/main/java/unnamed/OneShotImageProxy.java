package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotImageProxy extends androidx.camera.core.b {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public OneShotImageProxy(final androidx.camera.core.d delegate) {
        super(delegate);
    }

    /**
     * The atomic flag lets exactly one close reach the delegate, even when close is called from
     * several threads.
     */
    @Override
    public void close() {
        if (!closed.getAndSet(true)) { // This method is idempotent and no-op'd after the first call.
            super.close();
        }
    }
}
