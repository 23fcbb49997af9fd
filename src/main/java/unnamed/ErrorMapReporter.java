/*
 * Executable run through SyncGuard that records every entry of an error map in an uploader's
 * metrics store.
 */
package unnamed;

import java.util.Map;

/**
 * Записывает каждую запись карты ошибок как отброшенное событие с некорректными данными.
 */
public final class ErrorMapReporter implements SyncGuard.Executable {

    public final Object monitoringAct;

    public final Object errors;

    public ErrorMapReporter(Object screenElementMapper, Object errors) {
        monitoringAct = screenElementMapper;
        this.errors = errors;
    }

    @Override
    public Object execute() {
        // Both fields are typed Object and cast here, so an argument of the wrong type fails with
        // ClassCastException only at execution.
        EventUploader uploader = (EventUploader) monitoringAct;
        for (Map.Entry<String, Integer> errorEntry : ((Map<String, Integer>) errors).entrySet()) {
            // The Integer count is widened to long, and a null count would throw while unboxing.
            long col = errorEntry.getValue();
            DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
            String result = errorEntry.getKey();
            uploader.metricsStore.recordDropped(col, reason, result);
        }
        return null;
    }

}
