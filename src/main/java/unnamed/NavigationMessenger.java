/*
 * Coordinates toasts and session teardown around activity lifecycle events using two shared flags,
 * redirectPending and logoutRequested. The message callbacks show a toast on a live main activity
 * or queue it on the public navigator. The interceptors finish activities while the user is
 * unauthorized and logout was requested. resetSession switches to the public navigator, resets the
 * application and clears both flags.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.MainActivity;

/**
 * Отображение сообщений и завершение активити в зависимости от состояния сессии.
 */
public final class NavigationMessenger {

  /**
   * Volatile so a write on one thread is seen by the others; code in this class only ever sets
   * these flags to false.
   */
  public volatile boolean redirectPending = false;
  public volatile boolean logoutRequested = false;
  public final Handler handler;
  public final AndroidApplication application;

  public NavigationMessenger(final AndroidApplication application, final Handler handler) {
    super();
    Preconditions.checkNotNull(application, "application must be not null!");
    Preconditions.checkNotNull(handler, "Handler must be not null!");
    this.handler = handler;
    this.application = application;
  }

  /**
   * Synchronized on this messenger, so toasts are created one at a time; a finishing activity gets
   * no toast.
   */
  public final synchronized void showToast(final Activity activity, final String message) {
    if (!activity.isFinishing()) {
      if (TextUtils.isEmpty(message)) {
        // Пустое сообщение заменяется стандартным текстом.
        final String defaultMessage = activity
            .getString(2131886562);
        Toast.makeText(activity.getApplicationContext(), defaultMessage, Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
      }
    }
  }

  public final void resetSession() {
    // Switches navigator only when another one is current.
    if (application.getCurrentNavigator() != application.getPublicNavigator()) {
      application.setCurrentNavigator(application.getPublicNavigator(), false);
    }
    application.reset(true);

    // Both flags are cleared after the reset, so later interceptor calls no longer see a pending
    // logout.
    logoutRequested = false;
    redirectPending = false;
  }

  /**
   * Колбэк для отложенного показа сообщения.
   */
  public final class ShowMessageLater implements ActivityCallback2 {

    public final String message;

    public ShowMessageLater(final String message) {
      this.message = message;
    }

    @Override
    public final void onActivity(Activity activity) {
      // Ignores the passed activity and uses the public navigator's activity, showing the toast
      // only if that one is alive; otherwise the message is dropped.
      Activity activity2 = application.getPublicNavigator().getActivity();

      if (ActivityStateChecker.isAlive(activity2)) {
        showToast(activity2, message);
      }
    }
  }

  public final class ShowMessageAction implements ActivityCallback2 {

    public final String message;

    public ShowMessageAction(final String message) {
      this.message = message;
    }

    @Override
    public final void onActivity(Activity activity) {
      // A pending redirect switches to the public navigator before choosing where the message
      // appears.
      if (NavigationMessenger.this.redirectPending) {
        application.setCurrentNavigator(application.getPublicNavigator(), false);
      }

      // Only a live MainActivity shows the toast right away; any other activity defers it to the
      // public navigator as a ShowMessageLater action.
      if (ActivityStateChecker.isAlive(activity) && activity instanceof MainActivity) {
        NavigationMessenger.this.showToast(activity, this.message);
      } else {
        NavigationMessenger.this.application.getPublicNavigator()
            .addPendingAction(new ShowMessageLater(this.message));
      }
    }
  }

  public final class SessionResumeTracker implements ActivityInterceptor {

    public SessionResumeTracker() {
    }

    @Override
    public final boolean interceptActivity(Activity activity) {
      // Never blocks an activity; this tracker only reacts to resumes.
      return false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
      // The flag is cleared on the first resume of any activity, but the session is reset only
      // when that activity is not a MainActivity.
      if (NavigationMessenger.this.redirectPending) {
        NavigationMessenger.this.redirectPending = false;
        if (!(activity instanceof MainActivity)) {
          NavigationMessenger.this.resetSession();
        }
      }
    }
  }

  public final class SessionExpiryGuard implements ActivityInterceptor {

    public SessionExpiryGuard() {
    }

    @Override
    public final boolean interceptActivity(Activity activity) {
      // Finishes the activity only when the session is unauthorized and logout was requested,
      // returning true to report the interception; a pending redirect also resets the session
      // first.
      if (!application.getUserSession().isAuthorized()) {
        if (NavigationMessenger.this.logoutRequested) {
          if (NavigationMessenger.this.redirectPending) {
            NavigationMessenger.this.resetSession();
          }
          activity.finish();
          return true;
        }
      }
      return false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
      // Repeats the interceptActivity checks on resume, without a return value.
      if (!application.getUserSession().isAuthorized()) {
        if (NavigationMessenger.this.logoutRequested) {
          if (NavigationMessenger.this.redirectPending) {
            NavigationMessenger.this.resetSession();
          }
          activity.finish();
        }
      }
    }
  }
}
