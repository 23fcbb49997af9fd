package unnamed;

import java.util.Map;

/**
 * Converts each service status code to the StatusMessage of the same name.
 */
public final class StatusCodeMapper implements Converter<ServiceStatus.ServiceStatusCode, StatusMessage> {
    /**
     * Built once per class load; a code not listed here has no entry, so a lookup for it finds
     * nothing. Add new codes here together with their message.
     */
    public static final Map<ServiceStatus.ServiceStatusCode, StatusMessage> statusMap = MapBuilder.mapOf(
            new Pair5<>(ServiceStatus.ServiceStatusCode.SETUP_NOT_COMPLETE, StatusMessage.SETUP_NOT_COMPLETE),
            new Pair5<>(ServiceStatus.ServiceStatusCode.APP_UPDATE_REQUIRED, StatusMessage.APP_UPDATE_REQUIRED),
            new Pair5<>(ServiceStatus.ServiceStatusCode.SDK_UPDATE_REQUIRED, StatusMessage.SDK_UPDATE_REQUIRED),
            new Pair5<>(ServiceStatus.ServiceStatusCode.SDK_WRONG_VERSION, StatusMessage.SDK_WRONG_VERSION),
            new Pair5<>(ServiceStatus.ServiceStatusCode.SECURITY_ISSUE, StatusMessage.SECURITY_ISSUE),
            new Pair5<>(ServiceStatus.ServiceStatusCode.ACCESS_DENIED, StatusMessage.ACCESS_DENIED),
            new Pair5<>(ServiceStatus.ServiceStatusCode.INTERNAL_ERROR, StatusMessage.INTERNAL_ERROR),
            new Pair5<>(ServiceStatus.ServiceStatusCode.INVALID_DATA, StatusMessage.INVALID_DATA),
            new Pair5<>(ServiceStatus.ServiceStatusCode.CONFLICT_DATA, StatusMessage.CONFLICT_DATA),
            new Pair5<>(ServiceStatus.ServiceStatusCode.CARD_EXPIRED, StatusMessage.CARD_EXPIRED),
            new Pair5<>(ServiceStatus.ServiceStatusCode.NOT_SUPPORTED_CARD, StatusMessage.NOT_SUPPORTED_CARD),
            new Pair5<>(ServiceStatus.ServiceStatusCode.REJECTED_BY_ISSUER, StatusMessage.REJECTED_BY_ISSUER),
            new Pair5<>(ServiceStatus.ServiceStatusCode.DISCONNECTED, StatusMessage.DISCONNECTED)
    );
}
