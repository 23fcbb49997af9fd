package unnamed;

import android.content.Intent;

/**
 * Stands in for the Mir Pay SDK's reply (the SDK is served by no registry): the reply's code, its
 * "DATA" text and the intent it may carry, as PaymentResultMapper reads them off the Mir Pay app's
 * message.
 */
public final class MirPayError {

    public final MirPayErrorCode code;

    public final String details;

    public final Intent intent;

    public MirPayError(MirPayErrorCode code, String details, Intent intent) {
        this.code = code;
        this.details = details;
        this.intent = intent;
    }

    /** The reply codes, in the order of the message's what (0 to 11). */
    public enum MirPayErrorCode {
        SUCCESS_WITH_DATA,
        SUCCESS_WITH_INTENT,
        ERROR_MIRPAY_SETUP_NOT_COMPLETE,
        ERROR_MIRPAY_APP_NEED_TO_UPDATE,
        ERROR_MIRPAY_SECURITY_ISSUE,
        ERROR_MIRPAY_SDK_NEED_TO_UPDATE,
        ERROR_MIRPAY_SDK_WRONG_VERSION,
        ERROR_MIRPAY_ACCESS_DENIED,
        ERROR_MIRPAY_INTERNAL_ERROR,
        ERROR_MIRPAY_DISCONNECTED,
        ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD,
        ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED
    }
}
