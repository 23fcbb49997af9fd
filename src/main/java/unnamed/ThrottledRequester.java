/*
 * Builds and sends events at most once per 30 seconds for each throttle key. The constructor
 * starts two background tasks, one for the session id and one loading the metadata store. submit
 * checks the per-key last send time, records the new one, builds the event, resolves the session
 * id and runs a SendTask on LogExecutor.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ThrottledRequester {
    public static EventSink instance;
    public final String packageName;
    public final String signature;
    public final Dispatcher metadataStore;
    public final MlSdkInstanceId source;
    public final String sessionId;
    public final CacheTask fallbackTask;
    public final CacheTask sessionTask;
    /**
     * Last send time per throttle key, in elapsedRealtime milliseconds; keys are compared by
     * equals and hashCode.
     */
    public final HashMap lastSendTimes = new HashMap();
    public final HashMap pendingRequests = new HashMap();

    public ThrottledRequester(
            Context ctx, Dispatcher deviceCacheInfo, DefaultMlSdkInstanceId analyticsEvent, String sessionId) {
        this.packageName = ctx.getPackageName();
        this.signature = AppIdentifier.getSignature(ctx);
        this.source = analyticsEvent;
        this.metadataStore = deviceCacheInfo;
        this.sessionId = sessionId;
        // Both tasks start at construction, so the session id may not have been resolved yet when
        // the first submit runs.
        TaskFactory taskFactory = TaskFactory.getInstance();
        SessionIdProvider sessionIdProvider = new SessionIdProvider(sessionId);
        this.sessionTask = taskFactory.submit((Callable) sessionIdProvider);
        taskFactory = TaskFactory.getInstance();
        Callable callable = deviceCacheInfo::load;
        fallbackTask = taskFactory.submit(callable);
    }

    public final void submit(EventBuilder request, EventKey throttleKey) {
        long clock = SystemClock.elapsedRealtime();
        // A throttled call is dropped rather than delayed, and its time is not recorded.
        if (!isThrottleExpired(throttleKey, clock)) {
            return;
        }

        lastSendTimes.put(throttleKey, clock);

        Event2 event = request.build();
        String sessionId = getSessionId();
        Runnable requestTask = new SendTask(this, event, throttleKey, sessionId);
        LogExecutor.INSTANCE.execute(requestTask);
    }

    /**
     * Nearest-rank selection over the list exactly as given, without sorting: 10 samples at 90
     * give index ceil(9.0)-1 = 8, and 0 gives index 0. An empty list or a percentile above 100
     * makes get throw IndexOutOfBoundsException.
     */
    public static long percentile(List<Long> samples, double percentile) {
        return samples.get(
                Math.max((int) Math.ceil(percentile / 100.0D * samples.size()) - 1, 0)).longValue();
    }

    public final String getSessionId() {
        // Falls back to VersionRegistry with the raw session id whenever the task has not finished
        // successfully.
        return this.sessionTask.isSuccessful() ? (String) this.sessionTask.getResult() : VersionRegistry.INSTANCE.resolve(this.sessionId);
    }

    public final boolean isThrottleExpired(EventKey throttleKey, long currentTime) {
        if (this.lastSendTimes.get(throttleKey) == null) {
            return true;
        } else {
            // The gap must exceed 30000 ms strictly: last send at 1000 and now at 31000 is still
            // throttled, while 31001 passes. elapsedRealtime keeps counting during deep sleep.
            return currentTime - (long) ((Long) this.lastSendTimes.get(throttleKey)).longValue() > TimeUnit.SECONDS.toMillis(30L);
        }
    }
}
