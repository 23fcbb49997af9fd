/*
 * Turns an incoming deep link into a navigation target and hands it off before closing.
 * prepareView injects the fields and builds the LaunchController that onReady reads, so it has to
 * run first. onReady parses the intent's data string into a Redirect, falls back to
 * DashboardRedirect and wraps the result in a RedirectPerformer. When a session-timeout logout is
 * pending, the performer is queued on the app's navigator and the flag is cleared. Otherwise it
 * runs against this activity at once, and the activity finishes in both cases.
 */
package ru.belnovia.dbo.client.android.ui.deeplink;

import android.content.Intent;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.link.redirect.DashboardRedirect;
import ru.belnovia.dbo.client.android.ui.AbstractLauncherActivity;

import unnamed.ActivityNavigationHandler;
import unnamed.ActivityStateChecker;
import unnamed.AppInject;
import unnamed.InjectionHelper;
import unnamed.LaunchController;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.Redirect;
import unnamed.RedirectPerformer;
import unnamed.SessionManager2;
import unnamed.StringKeyProvider;
import unnamed.TypedExtraAnnotation;

public final class DeepLinkLauncherActivity extends AbstractLauncherActivity {

    public static final Logger2 logger = LoggerFactory.getLogger(DeepLinkLauncherActivity.class);

    @AppInject
    private AndroidApplication application;

    /**
     * Parser for deep link mapping to redirect request.
     */
    @TypedExtraAnnotation
    private StringKeyProvider deepLinkParser;

    public LaunchController launchController;

    /**
     * Session timeout handler.
     */
    @TypedExtraAnnotation
    private SessionManager2 sessionTimeoutHandler;

    /**
     * Application session data.
     */
    @TypedExtraAnnotation
    private UserSession userSession;

    /**
     * Resolves the deep link into a redirect and launches it.
     */
    @Override
    public final void onReady() {
        // Stops before touching the navigator or the intent when the activity is no longer alive;
        // nothing is queued and finish is not called.
        if (!ActivityStateChecker.isAlive(this)) {
            return;
        }
        application.getCurrentNavigator().setContext(this);
        Intent intent = getIntent();
        // An intent with no data gives an empty string, so the parser always gets a non-null
        // value.
        String uri = intent.getData() != null ? intent.getDataString() : "";
        Redirect parsed = deepLinkParser.create(uri);
        // A link the parser maps to nothing gives null here, and the user is sent to the dashboard
        // instead.
        Redirect redirect = parsed == null ? new DashboardRedirect() : parsed;
        RedirectPerformer performer = new RedirectPerformer(launchController, redirect);
        if (sessionTimeoutHandler.logoutPending) {
            logger.warn("Timeout redirect required. Force MainActivity launch");
            // Queues the performer instead of running it, so the redirect happens later through
            // the navigator.
            application.getCurrentNavigator().addPendingAction(
                    new ActivityNavigationHandler(application.getCurrentNavigator(), performer));
            // Cleared so the next deep link is performed directly unless a new timeout sets it
            // again.
            sessionTimeoutHandler.logoutPending = false;
        } else {
            performer.onActivity(this);
        }
        // Reached on both branches; the queued handler is built from the navigator and the
        // performer, not from this activity.
        finish();
    }

    @Override
    public final void prepareView() {
        InjectionHelper.injectInstance(this, DeepLinkLauncherActivity.class, this);
        // Needs the userSession filled by the injection just above; the cast requires the view
        // holder's progress view to be a ProgressPanel.
        launchController = new LaunchController(userSession, (ProgressPanel) this.viewHolder.progressView);
    }
}
