/*
 * A single static method that turns an Android Message into a result object by mapping its what
 * field through a fixed table of codes 0 to 11.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * Maps a Mir Pay reply message to a result: its code from {@code what}, the "DATA" string and an
 * optional intent.
 */
public final class PaymentResultMapper {

  public static MirPayError fromMessage(final Message msg) {
    final MirPayError.MirPayErrorCode code;
    // Codes 0 and 1 are the two success kinds and 2 to 11 the error kinds; e.g. what 9 yields the
    // disconnected code.
    switch (msg.what) {
      case 0:
        code = MirPayError.MirPayErrorCode.SUCCESS_WITH_DATA;
        break;
      case 1:
        code = MirPayError.MirPayErrorCode.SUCCESS_WITH_INTENT;
        break;
      case 2:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_SETUP_NOT_COMPLETE;
        break;
      case 3:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_APP_NEED_TO_UPDATE;
        break;
      case 4:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_SECURITY_ISSUE;
        break;
      case 5:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_SDK_NEED_TO_UPDATE;
        break;
      case 6:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_SDK_WRONG_VERSION;
        break;
      case 7:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_ACCESS_DENIED;
        break;
      case 8:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_INTERNAL_ERROR;
        break;
      case 9:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_DISCONNECTED;
        break;
      case 10:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD;
        break;
      case 11:
        code = MirPayError.MirPayErrorCode.ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED;
        break;
      default:
        // Any other value, such as 12 or -1, throws instead of producing a result.
        throw new IllegalArgumentException("Unsupported callType: " + msg.what);
    }
    final Bundle data = msg.getData();
    // Bundle.getString gives null when there is no DATA entry, so the details may be null.
    final String details = data.getString("DATA");
    final Object obj = msg.obj;
    // A null or non-Intent obj becomes a null intent instead of failing a cast.
    final Intent safeIntent = obj instanceof Intent ? (Intent) obj : null;
    return new MirPayError(code, details, safeIntent);
  }
}
