/*
 * Callable that runs the loader's detector on one request and returns the detected list. The
 * detection is wrapped between a tracker's open and close.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResourceLoadTask implements Callable {
    public final DetectorBase loader;
    public final LoadRequest request;

    public ResourceLoadTask(DetectorBase detectorBase, LoadRequest loadRequest) {
        this.loader = detectorBase;
        this.request = loadRequest;
    }

    @Override
    public final Object call() throws DetectionException {
        LoadRequest request = this.request;
        DetectorBase detectorBase = this.loader;
        detectorBase.getClass();
        HashMap hashMap = ResourceTracker.resources;
        SingletonHolder.ensureInstance();
        int level = TraceConstants.level;
        SingletonHolder.ensureInstance();
        ResourceTracker tracker;
        // tracing is off unless the flag parses as true
        if (!Boolean.parseBoolean("")) {
            tracker = NoOpTracker.INSTANCE;
        } else {
            HashMap resources = ResourceTracker.resources;
            if (resources.get("detectorTaskWithResource#run") == null) {
                resources.put("detectorTaskWithResource#run", new ResourceTracker("detectorTaskWithResource#run"));
            }
            tracker = (ResourceTracker) resources.get("detectorTaskWithResource#run");
        }
        tracker.open();
        List detect;
        try {
            detect = detectorBase.detector.detect(request);
        } catch (Throwable th) {
            try {
                tracker.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tracker.close();
        return detect;
    }
}
