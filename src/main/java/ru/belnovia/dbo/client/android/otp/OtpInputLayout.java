/*
 * Compound view for entering a one-time password. It inflates its own layout, binds four required
 * child views and throws if any of them is missing. It switches between a countdown text and a
 * resend button. CountdownTask updates the countdown once a second through the view's message
 * queue and shows the resend button when the count reaches zero. Enabled, error and focus states
 * are forwarded to the input field.
 */
package ru.belnovia.dbo.client.android.otp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;

import unnamed.OtpLayoutBinding;
import unnamed.Action;
import unnamed.ViewFinder;
import unnamed.ActivityStateChecker;
import unnamed.ViewUtils;
import unnamed.StringUtils;

/**
 * layout для ввода одноразового пароля
 */
public class OtpInputLayout extends CustomStateLinearLayout
{
    public OtpLayoutBinding binding;

    public long timerDuration;
    public Action resendAction;

    public OtpInputLayout(Context context)
    {
        super(context);
        initViews(context);
    }

    public OtpInputLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public OtpInputLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void setTimerActive(boolean active)
    {
        // True shows the resend button and hides the timer text, and false does the reverse, so
        // exactly one of the two is visible.
        ViewUtils.setVisibleOrGone(active, binding.resendButton);
        ViewUtils.setVisibleOrGone(!active, binding.timerText);
    }

    public final void initViews(Context context)
    {
        // Inflates with this view as the parent, so the children found below become its
        // descendants.
        LayoutInflater.from(context).inflate(2131558706, this);

        // поиск обязательных view; при отсутствии любой из них бросается исключение с её идентификатором
        int missingId = 2131362536;
        HidableTextView codeNumber = (HidableTextView) ViewFinder.findViewByIdRecursive(2131362536, this);
        if (codeNumber != null)
        {
            // missingId is advanced before each lookup, so on failure it holds the first view not
            // found. For example, if the code number and input exist but the resend button does
            // not, the message names the resend button.
            missingId = 2131362537;
            IconedEditText otpInput = (IconedEditText) ViewFinder.findViewByIdRecursive(2131362537, this);
            if (otpInput != null)
            {
                missingId = 2131362635;
                CustomStateTextView resendButton = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362635, this);
                if (resendButton != null)
                {
                    missingId = 2131362636;
                    CustomStateTextView timerText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362636, this);
                    if (timerText != null)
                    {
                        // The binding is created only when all four views exist, and every other
                        // member dereferences it, so they rely on initialization having succeeded.
                        binding = new OtpLayoutBinding(codeNumber, otpInput, resendButton, timerText);

                        // resendAction is read at click time, not here, so setupResendAction may
                        // be called after construction but must be called before the first click.
                        binding.resendButton.setOnClickListener(v -> resendAction.execute());
                        setOrientation(VERTICAL);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        // Reached only after a failed lookup; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public IconedEditText getOtpInput()
    {
        return binding.otpInput;
    }

    public String getValue()
    {
        return binding.otpInput.getText().toString();
    }

    @Override
    public void setCustomFocus(boolean focus)
    {
        super.setCustomFocus(focus);
        binding.otpInput.setCustomFocus(focus);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        binding.otpInput.setEnabled(enabled);
        binding.resendButton.setEnabled(enabled);
        binding.timerText.setEnabled(enabled);
    }

    @Override
    public void setError(boolean err)
    {
        super.setError(err);
        binding.otpInput.setError(err);
    }

    public void setOtp(OtpMessage otpMessage)
    {
        String otpCode = otpMessage.getOtp();
        this.setValue(otpCode);

        if (!StringUtils.isBlank(otpCode))
        {
            // Places the cursor after the inserted code; skipped when the code is blank.
            binding.otpInput.setSelection(otpCode.length());
        }
    }

    public void setOtpCodeNumber(String codeNumber)
    {
        binding.codeNumber.setText(codeNumber);
    }

    public void setValue(String value)
    {
        binding.otpInput.setText(value);
    }

    public void setupResendAction(Action resendAction)
    {
        this.resendAction = resendAction;
    }

    public void setupTimerConfig(long timerDuration)
    {
        this.timerDuration = timerDuration;
    }

    public static final class CountdownTask implements Runnable
    {
        /**
         * A weak reference, so a pending countdown does not keep the layout alive; once the layout
         * is collected, run neither updates nor reposts.
         */
        public final WeakReference<OtpInputLayout> layoutRef;

        public long remainingSeconds;

        public final String label;

        public CountdownTask(OtpInputLayout form, String label, long millisInFuture)
        {
            Preconditions.checkNotNull(label, "label must be not null!");
            Preconditions.checkNotNull(form, "form must be not null!");
            this.label = label;
            this.layoutRef = new WeakReference<>(form);
            // Integer division drops the remainder; for example, 59999 ms gives 59 seconds.
            remainingSeconds = millisInFuture / 1000L;
        }

        // Счетчик обратного отчета для таймера ожидания сообщения
        @Override
        public final void run()
        {
            final OtpInputLayout layout = layoutRef.get();

            if (layout != null)
            {
                // At zero it shows the resend button and stops without posting itself again.
                if (remainingSeconds == 0)
                {
                    layout.setTimerActive(true);
                }
                else
                {
                    // Shows the label, the count and a word that ActivityStateChecker picks for
                    // that count. The count is decremented after display, so a start of 3 shows 3,
                    // 2, 1 and then the resend button.
                    layout.binding.timerText.setText(String.format("%s %d %s", label, remainingSeconds, ActivityStateChecker.formatRemaining(layout.getContext(), remainingSeconds, 2131886914, 2131886912, 2131886913)));
                    remainingSeconds -= 1L;
                    // Reposts itself through the view's handler every second, so each tick runs on
                    // the UI thread.
                    layout.postDelayed(this, 1000L);
                }
            }
        }
    }
}
