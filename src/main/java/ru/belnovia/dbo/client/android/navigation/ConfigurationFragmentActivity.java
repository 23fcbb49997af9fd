/*
 * Rebuilds the activity whenever the lifecycle manager notifies its listeners of a state change.
 * If the activity is resumed it recreates at once; otherwise it defers recreation until the next
 * onResume. The session service is refreshed before the base context is attached and again on each
 * notification. The listener is registered in onCreate and removed in onDestroy, so only
 * activities that are created and not yet destroyed receive notifications.
 */
package ru.belnovia.dbo.client.android.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.LifecycleManager;
import unnamed.StateListener;
import unnamed.SessionService;

/**
 * базовый класс, пересоздающий себя по уведомлению об изменении конфигурации
 */
@SuppressLint("Registered")
public abstract class ConfigurationFragmentActivity extends NavigationFragmentActivity
{
    public SessionService sessionService;
    public RecreateListener listener;
    public LifecycleManager lifecycle;

    /**
     * признак того, что пересоздание отложено до onResume()
     */
    public volatile boolean recreatePending;

    /**
     * признак того, что активити находится в состоянии resumed
     */
    public boolean resumed;

    @Override
    public boolean shouldRedirect(AndroidApplication application)
    {
        // Activities of this base are never closed by the redirect check in
        // NavigationFragmentActivity.onCreate; subclasses override this to demand authorization.
        return false;
    }

    @Override
    public final void attachBaseContext(Context newBase)
    {
        // Runs before super.attachBaseContext, so the session is refreshed before any
        // context-dependent setup of the activity takes place.
        sessionService = AndroidApplication.getInstance().serviceRegistry.get(SessionService.class);
        sessionService.refresh();
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        lifecycle = AndroidApplication.getInstance().serviceRegistry.get(LifecycleManager.class);
        // The same instance is kept in listener so that onDestroy removes exactly it; without that
        // removal the manager would keep calling into a destroyed activity.
        lifecycle.listeners.add(listener = new RecreateListener());
    }

    @Override
    public void onDestroy()
    {
        lifecycle.listeners.remove(listener);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        resumed = true;
        if (recreatePending) {
            synchronized (ConfigurationFragmentActivity.this) {
                recreatePending = false;
                recreate();
            }
        }
    }

    public final class RecreateListener implements StateListener
    {
        @Override
        public final void onStateChanged()
        {
            // Sampled once so the pending flag and the immediate recreate below are chosen from
            // the same value: with resumed true only recreate() runs, and with false only
            // recreatePending is set.
            final boolean wasResumed = resumed;
            sessionService.refresh();
            synchronized (ConfigurationFragmentActivity.this) {
                if (!wasResumed) { // активити не на экране - пересоздание откладывается до onResume()
                    recreatePending = true;
                }
            }
            if (wasResumed) {
                recreate();
            }
        }
    }
}
