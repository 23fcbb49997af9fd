/*
 * Forwards an incoming link to an SpbOperationRedirect. onReady wraps the intent's data string, or
 * an empty string when there is none, and runs it through a RedirectPerformer. prepareView must
 * run first, because it injects the fields and builds the launchController that onReady uses. As
 * in DeepLinkLauncherActivity, a pending session-timeout logout defers the performer to the app's
 * navigator and clears the flag. Otherwise the performer runs at once, and the activity finishes
 * in both cases.
 */
package ru.belnovia.dbo.client.android.ui.deeplink;

import android.content.Intent;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.link.redirect.SpbOperationRedirect;
import ru.belnovia.dbo.client.android.ui.AbstractLauncherActivity;

import unnamed.ActivityNavigationHandler;
import unnamed.ActivityStateChecker;
import unnamed.AppInject;
import unnamed.InjectionHelper;
import unnamed.LaunchController;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.RedirectPerformer;
import unnamed.SessionManager2;
import unnamed.TypedExtraAnnotation;

public class SpbDeepLinkLauncherActivity extends AbstractLauncherActivity {

    public static final Logger2 logger = LoggerFactory.getLogger(SpbDeepLinkLauncherActivity.class);

    @AppInject
    private AndroidApplication application;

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
     * Launches an SpbOperationRedirect built from the intent data.
     */
    @Override
    public final void onReady() {
        // Returns early when the activity is no longer alive, without queuing anything or
        // finishing.
        if (!ActivityStateChecker.isAlive(this)) {
            return;
        }
        application.getCurrentNavigator().setContext(this);
        Intent intent = getIntent();
        // There is no parser here: every link, an empty one included, becomes an
        // SpbOperationRedirect, so there is no dashboard fallback.
        RedirectPerformer performer = new RedirectPerformer(launchController,
                new SpbOperationRedirect(intent.getData() != null ? intent.getDataString() : ""));
        if (sessionTimeoutHandler.logoutPending) {
            logger.warn("Timeout redirect required. Force MainActivity launch");
            application.getCurrentNavigator().addPendingAction(
                    new ActivityNavigationHandler(application.getCurrentNavigator(), performer));
            // Reset so later links run at once unless another timeout sets it.
            sessionTimeoutHandler.logoutPending = false;
        } else {
            performer.onActivity(this);
        }
        finish();
    }

    @Override
    public final void prepareView() {
        // The class is not final, so getClass() passes the runtime class, which for a subclass
        // differs from SpbDeepLinkLauncherActivity.class.
        InjectionHelper.injectInstance(this, getClass(), this);
        launchController = new LaunchController(userSession, (ProgressPanel) this.viewHolder.progressView);
    }
}
