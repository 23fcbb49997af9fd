/*
 * Asks the base onCreate to close the activity in navigation mode whenever the user session is not
 * authorized.
 */
package ru.belnovia.dbo.client.android.navigation;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * базовая активити навигации, перенаправляющая при отсутствии авторизации
 */
public abstract class SecuredNavigationActivity extends ConfigurationFragmentActivity
{
    @Override
    public boolean shouldRedirect(AndroidApplication application)
    {
        return !application.getUserSession().isAuthorized();
    }
}
