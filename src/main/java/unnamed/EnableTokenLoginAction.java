/*
 * Action that, on execute, launches the operation screen with a PIN-method token login operation,
 * built from the device id and whether a PIN token is stored, together with a list of aspects.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.user.EnableTokenLoginOperation;
import ru.belnovia.dbo.client.protocol.user.LoginMethodMto;

public final class EnableTokenLoginAction implements Action {
    public final Context context;
    @TypedExtraAnnotation
    private AuthCredentialStorage authCredentialStorage;
    @TypedExtraAnnotation
    private DeviceInfo deviceInfoProvider;

    public EnableTokenLoginAction(Context context) {
        // A null context fails here instead of later at launch.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;

        // Fills the annotated storage and device fields; execute dereferences both, so this must
        // complete before execute runs.
        InjectionHelper.injectInstance(this, EnableTokenLoginAction.class, this);
    }

    @Override
    public void execute() {
        AspectExecuteOperationActivity.Launcher.launch(context,
                EnableTokenLoginOperation.pin(
                        LoginMethodMto.PIN,
                        deviceInfoProvider.getDeviceId(),
                        authCredentialStorage.hasPinToken()),
                ViewFinder.appendRateApp(Aspect.RECREATE_LOGIN_TOKEN, Aspect.RESET_LOGIN_TOKEN));
    }
}
