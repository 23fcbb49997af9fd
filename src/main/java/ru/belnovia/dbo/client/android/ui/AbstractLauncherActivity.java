/*
 * Shows a progress panel until the application reports that it is initialized, then hands control
 * to the subclass through onReady. onCreate inflates the panel, runs injection, lets subclasses
 * adjust the view through prepareView, and registers an InitListener with the application. If the
 * application is already initialized, onCreate calls onReady at once. The initialized and resumed
 * flags are shared by the lifecycle callbacks and the listener. A ready signal that arrives while
 * the activity is paused is held until the next onResume, and every resume after initialization
 * calls onReady again, including the first resume after onCreate.
 */
package ru.belnovia.dbo.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;

import unnamed.AppInject;
import unnamed.InjectionHelper;

public abstract class AbstractLauncherActivity extends Activity {
    @AppInject
    private AndroidApplication application;
    /**
     * Kept so that onDestroy can remove the same instance it registered.
     */
    public InitListener initListener;
    public ProgressViewHolder viewHolder;

    public boolean initialized = false;
    /**
     * Starts true so that a ready signal arriving between onCreate and the first onResume is
     * delivered at once.
     */
    public boolean resumed = true;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root of progress_launcher_activity must be a ProgressPanel, or the cast below fails.
        final View rootView = getLayoutInflater().inflate(R.layout.progress_launcher_activity, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final ProgressPanel panel = (ProgressPanel) rootView;

        viewHolder = new ProgressViewHolder();
        viewHolder.progressView = panel;
        setContentView(panel);

        InjectionHelper.injectInstance(this, AbstractLauncherActivity.class, this);
        prepareView();

        final InitListener listener = new InitListener();
        initListener = listener;
        Preconditions.checkNotNull(listener, "OnInitListener must be not null");
        application.onInitListeners.add(listener);
        if (application.initialized) {
            initialized = true;
            onReady();
        }
    }

    /**
     * Subclass hook, called after injection and before the listener is registered. The default
     * does nothing.
     */
    public void prepareView() {
    }

    @Override
    public final void onDestroy() {
        application.onInitListeners.remove(initListener);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        if (initialized) {
            onReady();
        }
    }

    public abstract void onReady();

    /**
     * Records that initialization happened. When the activity is paused it only sets the flag and
     * leaves the onReady call to onResume.
     */
    public final class InitListener implements AndroidApplication.OnInitListener {
        @Override
        public final void onReady() {
            initialized = true;
            if (resumed) {
                AbstractLauncherActivity.this.onReady();
            }
        }
    }

    /**
     * The views of progress_launcher_activity: its root is the progress panel.
     */
    public static final class ProgressViewHolder {
        public View progressView;
    }
}
