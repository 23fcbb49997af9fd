/*
 * Ends a user session and tells the user. clearSession wipes session data, then finishes or resets
 * the UI if an activity is at hand; otherwise it sets logoutPending so that a later resume
 * finishes the job. The expired dialog is shown through showExpiredDialog, either from a posted
 * task or later from ExpiredCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.android.ui.MainActivity;

/**
 * Менеджер, ответственный за завершение пользовательской сессии.
 */
public final class SessionManager2 {

    public final AndroidApplication app;

    public final Handler handler;

    /**
     * This is set when clearSession found no activity to reset; the resume callbacks clear it and
     * do the deferred work.
     */
    public volatile boolean logoutPending = false;

    /**
     * Set while the expired dialog is shown; the dialog clears it when it goes away.
     */
    public volatile boolean dialogShown = false;

    public SessionManager2(AndroidApplication app, Handler handler) {
        this.app = app;
        this.handler = handler;
    }

    /**
     * Очищает данные сессии, закрывает текущую активити и показывает диалог,
     * как только главная активити станет доступна.
     */
    public final void clearSession() {
        AndroidApplication app = this.app;
        app.logger.info("Cleaning up user session info...");
        app.serviceRegistry.get(IdleService.class).idleTimer.stop();
        app.serviceRegistry.get(UserSession.class).clear();
        app.getSessionState().reset();
        Activity activity = app.getSecuredNavigator().getActivity();
        // With a secured activity present, the app exits, resets and finishes that activity. With
        // only a current activity, it just resets. With neither, the reset is deferred.
        if (activity != null) {
            app.exit();
            app.reset(false);
            logoutPending = false;
            activity.finish();
        } else if (app.getCurrentNavigator().getActivity() != null) {
            app.reset(false);
            logoutPending = false;
        } else {
            logoutPending = true;
        }
        app.getSecuredNavigator().refreshRootActivity();
        // Posted rather than run inline, so the MainActivity check happens in a later message on
        // the handler's thread, after the branches above.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                SessionManager2 manager = SessionManager2.this;
                AndroidApplication app = manager.app;
                Activity activity = app.getCurrentNavigator().getActivity();
                if (ActivityStateChecker.isAlive(activity) && activity instanceof MainActivity) {
                    manager.showExpiredDialog(activity);
                } else {
                    // Without a live MainActivity, the dialog waits as a pending action on the
                    // current navigator.
                    app.getCurrentNavigator().addPendingAction(manager.new ExpiredCallback());
                }
            }
        });
    }

    public final synchronized void showExpiredDialog(Activity activity) {
        // The method is synchronized and guarded by dialogShown, so the posted task and
        // ExpiredCallback cannot both open a dialog.
        if (!dialogShown && ActivityStateChecker.isAlive(activity)) {
            dialogShown = true;
            new ServiceUnavailableDialog(activity).show();
        }
    }

    /**
     * Закрывает активити, если пользователь не авторизован.
     */
    public final class LogoutResumeCallback implements ActivityInterceptor {
        @Override
        public final boolean interceptActivity(Activity activity) {
            // An unauthorized activity is finished and reported as intercepted by returning true.
            if (!app.getSessionState().isAuthorized()) {
                activity.finish();
                return true;
            }
            return false;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (!SessionManager2.this.app.getSessionState().isAuthorized()) {
                // The deferred exit and reset from clearSession run once, on the first
                // unauthorized resume.
                if (logoutPending) {
                    logoutPending = false;
                    app.exit();
                    SessionManager2.this.app.reset(false);
                }
                activity.finish();
            }
        }
    }

    public final class ResumeCallback implements ActivityInterceptor {
        @Override
        public final boolean interceptActivity(Activity activity) {
            return false;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (logoutPending) {
                logoutPending = false;
                // The pending flag is consumed on any resume; a MainActivity resume skips the
                // reset.
                if (!(activity instanceof MainActivity)) {
                    SessionManager2.this.app.reset(false);
                }
            }
        }
    }

    public class ExpiredCallback implements ActivityCallback2 {
        @Override
        public void onActivity(Activity activity) {
            // The passed activity is ignored, and the current navigator's activity is used
            // instead.
            Activity activity2 = app.getCurrentNavigator().getActivity();
            if (ActivityStateChecker.isAlive(activity2)) {
                showExpiredDialog(activity2);
            }
        }
    }

}
