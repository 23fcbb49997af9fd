/*
 * Holds four views in final fields set once in the constructor; nothing here finds or checks them,
 * so the caller must pass them in.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

/**
 * Views of the one-time password input: the code number, the input, the resend button and the
 * countdown text.
 */
public final class OtpLayoutBinding {

    public final HidableTextView codeNumber;

    public final IconedEditText otpInput;

    public final CustomStateTextView resendButton;

    public final CustomStateTextView timerText;

    /**
     * Arguments follow the field order, code number, input, resend button, timer text, and each is
     * stored as given, null included.
     */
    public OtpLayoutBinding(HidableTextView codeNumber, IconedEditText otpInput, CustomStateTextView resendButton,
            CustomStateTextView timerText) {
        this.codeNumber = codeNumber;
        this.otpInput = otpInput;
        this.resendButton = resendButton;
        this.timerText = timerText;
    }
}
