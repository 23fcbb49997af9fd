/*
 * Checks a response's status word against expected values, logging the trailing status bytes as
 * hex when logging is on.
 */
package unnamed;

import java.util.Arrays;

public final class ResponseVerifier {
    public static final Logger2 logger = K00.b(ResponseVerifier.class);

    public static boolean isSuccessResponse(byte[] response, StatusWord... expected) {
        StatusWord status = StatusWord.fromResponse(response);
        if (logger.isEnabled() && response != null) {
            // Math.max keeps the range valid for responses shorter than two bytes.
            logger.log("Response Status <" + CollectionsUtils.bytesToHex(Arrays.copyOfRange(response, Math.max(response.length - 2, 0), response.length), false) + "> : " + (status != null ? status.getDescription() : "Unknow"));
        }
        return status != null && ArrayHelpers.contains(status, expected);
    }

    public static boolean isSwSuccess(byte[] response) {
        return isSuccessResponse(response, StatusWord.SW_9000);
    }
}
