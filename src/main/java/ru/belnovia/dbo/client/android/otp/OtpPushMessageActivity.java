/*
 * Shows the text of an injected OTP message. When the action button is pressed, it asks the
 * dispatcher to confirm and clean that message on the main thread, then closes. Only the
 * DirectOtpPushMessageActivity subclass runs in navigation mode, so the base class skips the
 * navigator, idle tracking and launcher restart.
 */
package ru.belnovia.dbo.client.android.otp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;

import unnamed.Inject;
import unnamed.OtpMessageDispatcher;
import unnamed.InjectionHelper;
import unnamed.PushMessageBinding;
import unnamed.TypedExtraAnnotation;

/**
 * активность, демонстрирующая сообщение с одноразовым паролем из пуша
 */
public class OtpPushMessageActivity extends ConfigurationFragmentActivity
{
    @Inject
    private OtpMessage message;

    @TypedExtraAnnotation
    private OtpMessageDispatcher otpService;

    public PushMessageBinding repository;

    @Override
    public boolean isNavigationMode()
    {
        return this instanceof DirectOtpPushMessageActivity;
    }

    public static void confirmAndFinish(OtpPushMessageActivity navigationActivity)
    {
        OtpMessageDispatcher otpService = navigationActivity.otpService;
        OtpMessage message = navigationActivity.message;
        Runnable confirmation = () -> otpService.confirmAndClean(message);

        // подтверждение выполняется в главном потоке
        if (Thread.currentThread() != Looper.getMainLooper().getThread())
        {
            // From other threads the confirmation is posted to the main looper, so the finish
            // below may run before the confirmation does.
            new Handler(Looper.getMainLooper()).post(confirmation);
        }
        else
        {
            confirmation.run();
        }
        navigationActivity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        repository = PushMessageBinding.inflate(getLayoutInflater());

        setContentView(repository.root);
        // Injection happens here, after the layout is set, so message is available only from this
        // point on and must not be read earlier in this method.
        InjectionHelper.injectInstance(this, OtpPushMessageActivity.class, this);

        repository.actionButton.setOnClickListener(v -> confirmAndFinish(OtpPushMessageActivity.this));

        // Touches outside the window do not close the activity.
        setFinishOnTouchOutside(false);

        repository.messageText.setText(message.getMessage());
    }
}
