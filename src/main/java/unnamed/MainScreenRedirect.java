/*
 * Returns to the main screen. It picks the secured navigator for an authorized session or the
 * public one otherwise and makes it current. It then opens that navigator's root with arguments
 * that select the contacts section.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.welrotec.android.support.proguard.KeepMember;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

/**
 * Возвращение на главный экран
 */
public final class MainScreenRedirect implements Action {
    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private UserSession userSession;

    @KeepMember
    public MainScreenRedirect() {
        // Fills application and userSession; execute needs both, so an instance is usable only
        // after this runs.
        InjectionHelper.injectInstance(this, MainScreenRedirect.class, this);
    }

    @Override
    public void execute() {
        final Navigator screen;
        if (userSession.isAuthorized()) {
            screen = application.getSecuredNavigator();
        } else {
            screen = application.getPublicNavigator();
        }
        application.setCurrentNavigator(screen, false);

        final Bundle contentBundle;
        if (userSession.isAuthorized()) {
            contentBundle = MainAuthActivity.createArguments(application, AuthorizeMorePart.CONTACTS);
        } else {
            // On the public path the arguments are the extras of an intent built for MainActivity
            // with the public contacts section put into it.
            final ActivityLauncher2 contentLauncher = new ActivityLauncher2(application, MainActivity.class);
            contentLauncher.put(AndroidApplication.PublicSection.CONTACTS);

            final Intent intent = contentLauncher.build();
            contentBundle = intent.getExtras();
        }
        screen.openRootWithExtras(contentBundle, true);
    }
}
