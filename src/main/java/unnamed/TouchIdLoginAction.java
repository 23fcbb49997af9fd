/*
 * Action that starts enabling Touch ID login for this device. The constructor injects its
 * annotated dependencies. execute then builds an enable-token operation from the device id,
 * biometric enrollment and readiness, and whether a fingerprint token is stored. That operation is
 * launched with token-recreating and token-resetting aspects.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.user.EnableTokenLoginOperation;
import ru.belnovia.dbo.client.protocol.user.LoginMethodMto;

public final class TouchIdLoginAction implements Action2 {

    public final Context context;

    @TypedExtraAnnotation private AuthCredentialStorage authCredentialStorage;
    @TypedExtraAnnotation private DeviceInfo deviceInfoProvider;

    public TouchIdLoginAction(final Context context) {

        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;

        // Injection fills the annotated fields, so it must finish before execute, which
        // dereferences both of them.
        InjectionHelper.injectInstance(this, TouchIdLoginAction.class, this);
    }

    @Override public void execute() {

        final LoginMethodMto method = LoginMethodMto.TOUCH_ID;
        final String uniqueId = deviceInfoProvider.getDeviceId();
        final Aspect[] processors = {
            Aspect.RECREATE_LOGIN_TOKEN,
            Aspect.RESET_LOGIN_TOKEN
        };

        AspectExecuteOperationActivity.Launcher.launch(
            context,
            EnableTokenLoginOperation.touch(
                method,
                uniqueId,
                BiometricHelper2.isEnrolled(context),
                BiometricHelper2.isReady(context),
                authCredentialStorage.hasFingerprintToken()
            ),
            processors
        );
    }

    @Override public boolean isAvailable() {

        // Only enrollment decides availability; readiness and the stored token are merely passed
        // along in execute.
        return BiometricHelper2.isEnrolled(context);
    }
}
