/*
 * Goes to the payments section of the main authorised screen: it sets the application's current
 * navigator again, then has that navigator open the root with extras naming the PAYMENTS section.
 */
package unnamed;

import com.welrotec.android.support.proguard.KeepMember;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

public final class PaymentsOpenAction implements Action {
    @AppInject
    private AndroidApplication application;

    @KeepMember
    public PaymentsOpenAction() {
        // The application field is filled by injection here, so execute() depends on this
        // constructor having run.
        InjectionHelper.injectInstance(this, PaymentsOpenAction.class, this);
    }

    @Override
    public void execute() {
        this.application.setCurrentNavigator(this.application.getCurrentNavigator(), false);
        Navigator navigator = this.application.getCurrentNavigator();
        ActivityLauncher2 starter = new ActivityLauncher2(this.application, MainAuthActivity.class);
        starter.put(AndroidApplication.SecuredSection.PAYMENTS);
        navigator.openRootWithExtras(
                starter.build().getExtras(),
                true
        );
    }
}
