package ru.belnovia.dbo.client.android.navigation;

import android.view.View;

import ru.belnovia.dbo.client.android.AndroidApplication;

import unnamed.InjectionHelper;
import unnamed.ViewUtils;
import unnamed.ScreenAnnotation;
import unnamed.AppInject;

/**
 * корневая активити: по кнопке "назад" выполняет переход на секцию по умолчанию
 */
@ScreenAnnotation
public abstract class RootActivity extends ConfigurationFragmentActivity
{
    @AppInject
    private AndroidApplication application;

    @Override
    public final void onBackPressed()
    {

        // Back callbacks registered with the dispatcher run first; the default handling, which
        // would finish this activity, is skipped, and the switch to a default section below always
        // follows.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        }

            AndroidApplication application = this.application;

            // A user who is not signed in goes to the public navigator's main section; one who is
            // goes to the secured dashboard.
            if (!application.getUserSession().isAuthorized()) {
                // The navigator is swapped only when it differs, so a repeat Back does not reset
                // the current one.
                if (application.getCurrentNavigator() != application.getPublicNavigator()) {
                    application.setCurrentNavigator(application.getPublicNavigator(), false);
                }
                //переход на секцию по умолчанию
                application.getPublicNavigator().openRootByName(AndroidApplication.PublicSection.MAIN
                    .name(), false);
            }
            else {
                if (application.getCurrentNavigator() != application.getSecuredNavigator()) {
                    application.setCurrentNavigator(application.getSecuredNavigator(), false);
                }
                //переход на секцию по умолчанию
                application
                    .getSecuredNavigator()
                    .openRootByName(AndroidApplication.SecuredSection.DASHBOARD
                        .name(), false);
            }


    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        // Fields are injected after the view is set, so view fields can be resolved from it.
        InjectionHelper.injectInstance(this, RootActivity.class, this);
    }

    @Override
    public final void setContentView(int layoutResId)
    {
        // The layout is inflated detached, then goes through setContentView(View) so injection
        // runs for it as well.
        setContentView(ViewUtils.inflateDetached(this, layoutResId));
    }

}
