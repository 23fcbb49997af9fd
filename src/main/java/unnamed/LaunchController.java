/*
 * Decides from the session and the redirect's type. Authorised users, and redirects that are not
 * an AuthRequiredRedirectCommand, go straight to a StepNavigator built on the progress panel; the
 * rest start LoginActivity with the redirect put into its intent.
 */
package unnamed;

import android.app.Activity;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.link.AuthRequiredRedirectCommand;
import ru.belnovia.dbo.client.android.ui.LoginActivity;

/**
 * Opens the screen of a redirect from a launcher activity: at once for a logged-in user or a redirect
 * that needs no login, otherwise through the login screen, which follows the redirect once the user
 * has logged in.
 */
public final class LaunchController {

    public final UserSession userSession;

    public final StepNavigator navigator;

    public LaunchController(UserSession userSession, ProgressPanel progress) {
        this.userSession = userSession;
        this.navigator = new StepNavigator(progress);
    }

    public final void launch(Activity activity, Redirect redirect) {
        // A link that needs no session (contacts, promotions, an external page...) opens for a guest too.
        if (userSession.isAuthorized() || !(redirect instanceof AuthRequiredRedirectCommand)) {
            navigator.navigate(activity, redirect);
        } else {
            // The redirect travels in the intent so that LoginActivity can carry it on; nothing is
            // navigated here in this case.
            activity.startActivity(new ActivityLauncher2(activity, LoginActivity.class).put(redirect).build());
        }
    }
}
