/*
 * Wraps a barcode detector implementation in a closeable handle that also reacts to the lifecycle.
 * Construction pins the detector by raising its pin count, then asks it to run an after-load call
 * on the given executor and attaches a failure listener. Closing, either directly or on the
 * lifecycle destroy event, takes effect at most once. It clears the holder's cache and submits a
 * release runnable to the detector's task queue on the same executor.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class DetectorBase<DetectionResultT> implements Closeable, LifecycleObserver2 {
    public static final LogTag LOGGER = new LogTag("MobileVisionBase", "");
    /**
     * The first close sets this to true; getAndSet makes any later or concurrent close return at
     * once.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final InferenceTask<DetectionResultT, LoadRequest> detector;
    public final ValueHolder4 taskRunner;
    public final Executor executor;

    public DetectorBase(@RecentlyNonNull BarcodeDetectorImpl detectorImpl, @RecentlyNonNull Executor executor2) {
        this.detector = (InferenceTask<DetectionResultT, LoadRequest>) detectorImpl;
        ValueHolder4 holder = new ValueHolder4(0);
        this.taskRunner = holder;
        this.executor = executor2;
        detectorImpl.pinCount.incrementAndGet();
        detectorImpl.callAfterLoad(executor2, NoOpCallable.INSTANCE, (MenuViewHolder) holder.value).addFailureListener(ParameterUtils.TYPE_ONE);
    }

    @Override // java.io.Closeable
    @OnLifecycleEvent3(Lifecycle2.LifecycleEvent.ON_DESTROY)
    public synchronized void close() {
        if (this.closed.getAndSet(true)) {
            return;
        }
        this.taskRunner.clearCache();
        CancellableTask cancellableTask = this.detector;
        Executor executor = this.executor;
        // Requires the pin taken in the constructor to still be held; a pin count of zero makes
        // checkState fail before the release is queued.
        Checks.checkState(cancellableTask.pinCount.get() > 0);
        DetectorRunnable releaseRunnable = new DetectorRunnable(1, (BarcodeDetectorImpl) cancellableTask);
        cancellableTask.taskQueue.submit(releaseRunnable, executor);
    }
}
