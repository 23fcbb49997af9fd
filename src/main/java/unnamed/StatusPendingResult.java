package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Реализация PendingResult, в которой результатом для статуса служит сам статус.
 */
public final class StatusPendingResult extends BasePendingResult {

    public StatusPendingResult(final ApiClient client) {
        super(client);
    }

    /**
     * The status itself is the result.
     */
    @Override
    public Bo0 b(final Status status) {
        return status;
    }
}
