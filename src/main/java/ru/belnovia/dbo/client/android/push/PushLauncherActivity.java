/*
 * Prepares and then runs the launch action for a push. prepareView injects the start extras and,
 * depending on the redirection mode, sets launcher either to start a nested intent or to perform a
 * redirect command through a launch controller built from the user session and the progress view.
 * onReady runs that action on this activity. While a logout is pending, it queues the action on
 * the application's current navigator instead, and then finishes. onReady reads the launcher field
 * that prepareView sets, so prepareView must come first.
 */
package ru.belnovia.dbo.client.android.push;

import android.content.Intent;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.proguard.KeepClass;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.AbstractLauncherActivity;

import unnamed.ActivityCallback3;
import unnamed.ActivityNavigationHandler;
import unnamed.ActivityStateChecker;
import unnamed.AppInject;
import unnamed.Encoder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.IntentResolver;
import unnamed.KeyBuilder;
import unnamed.LaunchController;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.Navigator;
import unnamed.Redirect;
import unnamed.RedirectPerformer;
import unnamed.SessionManager2;
import unnamed.TypedExtraAnnotation;

/**
 * Entry point for push message handling. Launches the push processing strategy
 * or forces MainActivity launch when a session timeout redirect is required.
 */
public class PushLauncherActivity extends AbstractLauncherActivity {

    public static final Logger2 LOG = LoggerFactory.getLogger(PushLauncherActivity.class);
    /**
     * Key under which a nested Intent is read from the start extras when no resolver was injected.
     */
    public static final String NESTED_INTENT_EXTRAS_KEY = KeyBuilder.build(".NESTED_INTENT_EXTRAS", PushLauncherActivity.class);

    @Inject
    private Redirect redirectCommand;
    @Inject
    private IntentResolver redirectIntentResolver;
    @Inject
    private RedirectionMode mode;
    @TypedExtraAnnotation
    private Navigator navigationManager;
    @TypedExtraAnnotation
    private SessionManager2 sessionTimeoutHandler;
    @AppInject
    private AndroidApplication application;
    public ActivityCallback3 launcher;

    /**
     * @inheritDoc
     */
    @Override
    public final void prepareView() {
        InjectionHelper.injectInstance(this, PushLauncherActivity.class, this);

        if (mode == null) {
            LOG.error("Unable to deserialize launch mode because of proguard changes enum name. To prevent application crash push process will be skipped");
            // A missing mode leaves a no-op action, so onReady finishes the screen without
            // launching anything.
            launcher = activity -> { };
        } else {
            switch (mode) {
                case INTENT: {
                    // An injected resolver takes precedence; otherwise the Intent stored under
                    // NESTED_INTENT_EXTRAS_KEY is used.
                    Intent nestedIntent = redirectIntentResolver != null
                            ? redirectIntentResolver.resolve(this)
                            : (Intent) getIntent().getParcelableExtra(NESTED_INTENT_EXTRAS_KEY);

                    Encoder intentLauncher = new Encoder();
                    launcher = intentLauncher;
                    // Throws NullPointerException when neither source produced an intent, so
                    // nothing is launched later.
                    Preconditions.checkNotNull(nestedIntent, "Intent must be not null!");
                    intentLauncher.target = nestedIntent;

                    break;
                }

                case REDIRECT: {
                    launcher = new RedirectPerformer(new LaunchController(application.getUserSession(), (ProgressPanel) viewHolder.progressView), redirectCommand);

                    break;
                }

                // Reached only if a constant is added to RedirectionMode without a case here; the
                // message includes the start extras for diagnosis.
                default: {
                    String redirectMode = mode.name();
                    String launchExtras = getIntent().getExtras().toString();

                    throw new UnsupportedOperationException(
                            "Unsupported redirection mode '" + redirectMode + "'. Check PushLauncherActivity start arguments '" + launchExtras + '\''
                    );
                }

            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onReady() {
        // Nothing happens unless ActivityStateChecker reports this activity alive, so a closed
        // screen neither launches nor finishes.
        if (ActivityStateChecker.isAlive(PushLauncherActivity.this)) {
            navigationManager.setContext(this);

            if (sessionTimeoutHandler.logoutPending) {
                LOG.warn("Timeout redirect required. Force MainActivity launch");

                application.getCurrentNavigator().addPendingAction(new ActivityNavigationHandler(application.getCurrentNavigator(), launcher));

                // The flag is cleared after queueing, so the next launch runs its action directly.
                sessionTimeoutHandler.logoutPending = false;
            } else {
                launcher.onActivity(this);
            }

            // The screen finishes in both branches, once the action has been run or queued.
            finish();
        }
    }

    @KeepClass
    public enum RedirectionMode {

        INTENT,
        REDIRECT

    }

}
