package unnamed;

import com.welrotec.android.support.proguard.KeepMember;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * Action that gets the application injected at construction and, run after login, opens the
 * authorized part of the application.
 */
public final class AppInitializer implements Action {

    @AppInject
    private AndroidApplication application;

    @KeepMember
    public AppInitializer() {
        // Injection must run here so the application field is set before execute.
        InjectionHelper.injectInstance(this, AppInitializer.class, this);
    }

    @Override
    public final void execute() {
        // After login the secured navigator becomes current and opens the main screen of the
        // authorized client.
        this.application.setCurrentNavigator(this.application.getSecuredNavigator(), false);
    }
}
