/*
 * Converter backed by a fixed table of thirteen status-code pairs, built once when the class
 * loads; convert is a single lookup with no other logic.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Converts each service status code to the PayErrorCode of the same name.
 */
public final class StatusCodeMapper implements Converter<ServiceStatus.ServiceStatusCode, PayErrorCode> {
    /**
     * Each pair links an enum constant to its namesake, so a status that should be converted needs
     * its own entry here.
     */
    public static final Map<ServiceStatus.ServiceStatusCode, PayErrorCode> statusMap = MapsKt.mapOf(
            new Pair<>(ServiceStatus.ServiceStatusCode.SETUP_NOT_COMPLETE, PayErrorCode.SETUP_NOT_COMPLETE),
            new Pair<>(ServiceStatus.ServiceStatusCode.APP_UPDATE_REQUIRED, PayErrorCode.APP_UPDATE_REQUIRED),
            new Pair<>(ServiceStatus.ServiceStatusCode.SDK_UPDATE_REQUIRED, PayErrorCode.SDK_UPDATE_REQUIRED),
            new Pair<>(ServiceStatus.ServiceStatusCode.SDK_WRONG_VERSION, PayErrorCode.SDK_WRONG_VERSION),
            new Pair<>(ServiceStatus.ServiceStatusCode.SECURITY_ISSUE, PayErrorCode.SECURITY_ISSUE),
            new Pair<>(ServiceStatus.ServiceStatusCode.ACCESS_DENIED, PayErrorCode.ACCESS_DENIED),
            new Pair<>(ServiceStatus.ServiceStatusCode.INTERNAL_ERROR, PayErrorCode.INTERNAL_ERROR),
            new Pair<>(ServiceStatus.ServiceStatusCode.INVALID_DATA, PayErrorCode.INVALID_DATA),
            new Pair<>(ServiceStatus.ServiceStatusCode.CONFLICT_DATA, PayErrorCode.CONFLICT_DATA),
            new Pair<>(ServiceStatus.ServiceStatusCode.CARD_EXPIRED, PayErrorCode.CARD_EXPIRED),
            new Pair<>(ServiceStatus.ServiceStatusCode.NOT_SUPPORTED_CARD, PayErrorCode.NOT_SUPPORTED_CARD),
            new Pair<>(ServiceStatus.ServiceStatusCode.REJECTED_BY_ISSUER, PayErrorCode.REJECTED_BY_ISSUER),
            new Pair<>(ServiceStatus.ServiceStatusCode.DISCONNECTED, PayErrorCode.DISCONNECTED)
    );

    @Override
    public PayErrorCode convert(ServiceStatus.ServiceStatusCode value) {
        // A code with no entry in the table makes convert return null instead of throwing, so
        // callers have to expect a null result.
        return statusMap.get(value);
    }
}
