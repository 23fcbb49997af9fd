package unnamed;

import com.welrotec.android.support.proguard.KeepMember;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * Action that gets the application injected at construction and initialises the activity state
 * checker with it.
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
        ActivityStateChecker.initialize(this.application);
    }
}
