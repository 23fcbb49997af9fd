/*
 * Runs barcode detection for one request at a time per instance and reports every attempt to three
 * telemetry paths. detect waits on rateLimiter, hands the request to modelManager.process, and
 * calls logDetection with the results, or with an error code before rethrowing. logDetection maps
 * each result's format and value type to enum codes and submits a per-frame event. It also adds
 * the latency to an aggregation cache that is flushed as percentile summaries when the requester's
 * throttle expires, and logs an invocation record through statsClient only when no earlier log
 * time is recorded or over 30 minutes have passed.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetectorImpl extends DetectorTask<List<SourceHolder>, LoadRequest> {
    public final RateLimiter rateLimiter = new RateLimiter();
    public final ScannerConfig config;
    public final ModelManager modelManager;
    public final ThrottledRequester statsManager;
    public final VisionDetectorHolder statsClient;
    /**
     * Static, so it is shared by every instance; it stays true until the first successful detect
     * and is reported as firstRun.
     */
    public static boolean firstScan = true;
    /**
     * In logDetection, true selects TYPE_THICK and method key 24302; false selects TYPE_THIN and
     * 24301.
     */
    public boolean thickMode = false;

    public BarcodeDetectorImpl(VisionContext mlKitContext, ScannerConfig config, ModelManager modelManager, ThrottledRequester statsManager) {
        Checks.checkNotNull("MlKitContext can not be null", mlKitContext);
        this.config = config;
        this.modelManager = modelManager;
        this.statsManager = statsManager;
        Context context = mlKitContext.getContext();
        this.statsClient = new VisionDetectorHolder(context);
    }

    @Override // unnamed.DetectorTask
    public final List detect(TaskInput inputImage) throws LoadException {
        List<SourceHolder> results;
        LoadRequest request = (LoadRequest) inputImage;
        // The lock keeps rate limiting, processing and logging for one request from interleaving
        // with another call on the same instance.
        synchronized (this) {
            // The start time is taken before acquire, so the reported latency includes any wait in
            // the rate limiter.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.rateLimiter.acquire(request);
            try {
                results = this.modelManager.process(request);
                logDetection(ErrorCode.NO_ERROR, elapsedRealtime, request, results);
                // Cleared only after logging, so the event for the first successful scan still
                // reports firstRun as true.
                firstScan = false;
            } catch (LoadException e) {
                // Error code 14 is reported as MODEL_NOT_DOWNLOADED and any other code as
                // UNKNOWN_ERROR; a null list means no formats or value types are recorded, and the
                // exception is then rethrown.
                logDetection(e.errorCode == 14 ? ErrorCode.MODEL_NOT_DOWNLOADED : ErrorCode.UNKNOWN_ERROR, elapsedRealtime, request, null);
                throw e;
            }
        }
        return results;
    }

    public final void logDetection(ErrorCode errorCode, long startTime, LoadRequest request, List<SourceHolder> list) {
        ArrayBuilder formats = new ArrayBuilder(1, false);
        ArrayBuilder valueTypes = new ArrayBuilder(1, false);
        if (list != null) {
            for (SourceHolder holder : list) {
                int format = holder.source.getFormat();
                // Formats of 0 and formats above 4096 both end up as key -1. For example, 32 gives
                // key 32, while 0 and 8192 both give -1.
                int formatKey = -1;
                if (format <= 4096) {
                    if (format != 0) {
                        formatKey = format;
                    }
                } else {
                    format = -1;
                    formatKey = format;
                }
                BarcodeFormatCode formatCode = BarcodeFormatMaps.formatMap.get(formatKey);
                // A format missing from the map is recorded as FORMAT_UNKNOWN rather than skipped,
                // so formats keeps one entry per result.
                if (formatCode == null) {
                    formatCode = BarcodeFormatCode.FORMAT_UNKNOWN;
                }
                formats.addObject(formatCode);
                int valueType = holder.source.getValueType();
                BarcodeValueType valueTypeCode = BarcodeFormatMaps.typeMap.get(valueType);
                if (valueTypeCode == null) {
                    valueTypeCode = BarcodeValueType.TYPE_UNKNOWN;
                }
                valueTypes.addObject(valueTypeCode);
            }
        }
        // Measured from the start time taken in detect, so it covers the rate limiter wait and
        // model processing.
        long latency = SystemClock.elapsedRealtime() - startTime;
        ImageFrameBuilder frameEvent = new ImageFrameBuilder(this, latency, errorCode, formats, valueTypes, request);
        this.statsManager.submit(frameEvent, DetectionEvent.ON_DEVICE_BARCODE_DETECT);
        ActivityViews eventFields = new ActivityViews();
        eventFields.errorCode = errorCode;
        eventFields.firstRun = firstScan;
        eventFields.options = BarcodeFormatMaps.buildOptions(this.config);
        eventFields.formats = formats.build();
        eventFields.valueTypes = valueTypes.build();
        // The collected event fields become the key under which this latency is grouped in the
        // aggregation cache.
        ConfigHolder aggregateKey = new ConfigHolder(eventFields);
        ThrottledRequester requester = this.statsManager;
        DetectionEvent aggregatedEvent = DetectionEvent.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        HashMap map = requester.pendingRequests;
        // The cache for the aggregated event is created on first use, and again after each flush
        // removes it.
        if (!map.containsKey(aggregatedEvent)) {
            MapBacking backing = new MapBacking<>();
            SyncLock lock = new LockObject<>();
            if (!backing.isEmpty()) {
                throw new IllegalArgumentException();
            }
            lock.map = backing;
            map.put(aggregatedEvent, lock);
        }
        LookupCache cache = (LookupCache) map.get(aggregatedEvent);
        cache.put(aggregateKey, latency);
        long now = SystemClock.elapsedRealtime();
        // When the throttle window has passed, the send time is recorded and one summary per key
        // is sent; otherwise latencies keep accumulating.
        if (requester.isThrottleExpired(aggregatedEvent, now)) {
            requester.lastSendTimes.put(aggregatedEvent, Long.valueOf(now));
            for (Object key : cache.keys()) {
                WrappedCollection latencies = cache.lookup(key);
                // Sorting lets percentile pick values by rank; for example, with five latencies, 0
                // gives the smallest and 100 the largest.
                Collections.sort(latencies);
                LatencyStats stats = new LatencyStats();
                Iterator cursor = latencies.iterator();
                long total = 0;
                while (true) {
                    CollectionIterator iterator = (CollectionIterator) cursor;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    total += ((Long) iterator.next()).longValue();
                }
                // Integer division truncates: latencies 10, 20 and 40 total 70 and average 23. The
                // mask clears the sign bit.
                stats.average = (total / latencies.size()) & Long.MAX_VALUE;
                stats.max = ThrottledRequester.percentile(latencies, 100.0d) & Long.MAX_VALUE;
                stats.p75 = ThrottledRequester.percentile(latencies, 75.0d) & Long.MAX_VALUE;
                stats.p50 = ThrottledRequester.percentile(latencies, 50.0d) & Long.MAX_VALUE;
                stats.p25 = ThrottledRequester.percentile(latencies, 25.0d) & Long.MAX_VALUE;
                stats.min = ThrottledRequester.percentile(latencies, 0.0d) & Long.MAX_VALUE;
                LongSixTuple summary = new LongSixTuple(stats);
                // The count sent is the number of latencies stored under this key during the
                // window.
                int size = cache.lookup(key).size();
                ConfigHolder configHolder = (ConfigHolder) key;
                ViewConfig viewConfig = new ViewConfig();
                viewConfig.type = this.thickMode ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                NetworkConfig networkConfig = new NetworkConfig();
                networkConfig.count = size & 0x7fffffff;
                networkConfig.config = configHolder;
                networkConfig.stats = summary;
                viewConfig.orientation = new ParsedEntry(networkConfig);
                StatsRecord record = new StatsRecord(viewConfig, 0);
                String sessionId = requester.getSessionId();
                // Each summary is sent on the shared background executor, so this method does not
                // wait on the send.
                BackgroundExecutor.INSTANCE.execute(new SendLogTask(requester, record, aggregatedEvent, sessionId));
            }
            // Removing the cache means the next detection starts a fresh window with an empty
            // cache.
            map.remove(aggregatedEvent);
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean thick = this.thickMode;
        // The wall-clock start is derived by subtracting latency from now; for example, a now of
        // 10,000 ms and a latency of 250 give 9,750.
        long startMillis = currentTimeMillis - latency;
        VisionDetectorHolder holder = this.statsClient;
        int methodKey = true != thick ? 24301 : 24302;
        int errorValue = errorCode.size();
        synchronized (holder) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A lastLogTime of -1 means nothing has been logged yet; the LogTimeUpdater listener
            // is attached to the log result and given this elapsed time.
            if (holder.lastLogTime.get() == -1 || elapsedRealtime - holder.lastLogTime.get() > TimeUnit.MINUTES.toMillis(30L)) {
                TelemetryLogger logger = holder.detector;
                List records = Arrays.asList(new InvocationRecord[]{new InvocationRecord(methodKey, errorValue, 0, startMillis, currentTimeMillis, null, null, 0, -1)});
                logger.log(new TelemetryBatch(records, 0)).addListener(new LogTimeUpdater(holder, elapsedRealtime));
            }
        }
    }
}
