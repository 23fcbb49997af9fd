/*
 * Base for activities that, in navigation mode, pass lifecycle and back-key events to the injected
 * navigator and report user activity to the idle service. Navigation mode comes from an intent
 * extra and defaults to on, and each hook checks it first. On creation the activity injects its
 * fields and then closes itself in two cases. The first is an uninitialized application, where it
 * also restarts the launcher in a fresh task at most once per application object. The second is
 * when shouldRedirect asks for it.
 */
package ru.belnovia.dbo.client.android.navigation;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.LauncherActivity;

import unnamed.IdleService;
import unnamed.Navigator;
import unnamed.InjectionHelper;
import unnamed.ViewUtils;
import unnamed.KeyBuilder;
import unnamed.AppInject;
import unnamed.TypedExtraAnnotation;

/**
 * базовая активити с навигацией; при неинициализированном приложении перезапускает {@link LauncherActivity}
 */
public abstract class NavigationFragmentActivity extends AppCompatActivity
{
    // ключ extra интента, задающий режим навигации активити (по умолчанию режим включён)
    public static final  String NAVIGATION_MODE_KEY = KeyBuilder.build(".IS_NAVIGATION_MODE_KEY", NavigationFragmentActivity.class);

    /**
     * Filled by InjectionHelper.injectInstance at the start of onCreate; it must not be read
     * before that call.
     */
    @AppInject
    private AndroidApplication application;

    @TypedExtraAnnotation
    private Navigator currentNavigator;

    @TypedExtraAnnotation
    private IdleService idleService;

    public abstract boolean shouldRedirect(AndroidApplication application);

    /**
     * признак режима навигации, задаётся extra-параметром {@link #NAVIGATION_MODE_KEY}
     */
    public boolean isNavigationMode()
    {
        return getIntent().getBooleanExtra(NAVIGATION_MODE_KEY, true);
    }

    @Override
    public final void finish()
    {
        // Hides the soft keyboard from the content view before finishing; the null check covers
        // finishing before any content was set.
        View content = findViewById(android.R.id.content);
        if (content != null)
        {
            ViewUtils.hideKeyboard(this, content);
        }
        super.finish();
    }

    @Override
    public final void onContentChanged()
    {
        if (NavigationFragmentActivity.this.isNavigationMode())
        {
            // Lets the idle service track the whole window's view tree, and it is attached again
            // each time the content changes.
            idleService.viewTracker.attach(getWindow().getDecorView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Must run first because the initialization check below reads the injected application
        // field.
        InjectionHelper.injectInstance(this, NavigationFragmentActivity.class, this);

        // приложение не инициализировано - однократно перезапускаем LauncherActivity в новой задаче
        if (!application.initialized && isNavigationMode())
        {
            AndroidApplication application = this.application;
            // Locking on the application makes the check and set of launcherRestarted atomic, so
            // when several activities are created uninitialized only the first one starts
            // LauncherActivity.
            synchronized (application)
            {
                if (!application.launcherRestarted)
                {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(new ComponentName(application.getPackageName(),
                        LauncherActivity.class.getName()));
                    // NEW_TASK is needed to start an activity from the application context, and
                    // CLEAR_TASK drops the existing task that holds this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    application.startActivity(intent);
                    application.launcherRestarted = true;
                }
            }
            finish();
        }
        else if (NavigationFragmentActivity.this.shouldRedirect(application) && isNavigationMode()) {
            // требуется перенаправление - активити закрывается
            finish();
        }
        // Called even after finish(), since the platform requires super.onCreate in every
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // In navigation mode the back key goes to the navigator first; if tryHandleStartup returns
        // true the event counts as handled and the default back handling is skipped.
        return (NavigationFragmentActivity.this.isNavigationMode() && keyCode == KeyEvent.KEYCODE_BACK)
            ? currentNavigator.tryHandleStartup(this) || super.onKeyDown(keyCode, event)
            : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        if (NavigationFragmentActivity.this.isNavigationMode())
        {
            currentNavigator.onActivityPaused();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (NavigationFragmentActivity.this.isNavigationMode())
        {
            currentNavigator.onActivityResumed(this);
        }
    }

    @Override
    public final void onUserInteraction()
    {
        super.onUserInteraction();
        if (NavigationFragmentActivity.this.isNavigationMode())
        {
            // Any touch or key press in navigation mode cancels the idle timer, so only a stretch
            // without interaction lets it fire.
            idleService.idleTimer.cancel();
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode)
    {
        if (NavigationFragmentActivity.this.isNavigationMode())
        {
            // в режиме навигации навигатор обязан быть внедрён
            currentNavigator.getClass();
        }
        super.startActivityForResult(intent, requestCode);
    }
}
