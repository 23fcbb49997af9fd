package ru.belnovia.dbo.client.android.navigation;

import ru.belnovia.dbo.client.android.AndroidApplication;

/**
 * автоперенаправляющая при смене авторизации базовая активити для форм, требующих этой авторизации
 */
public class RootSecuredActivity extends RootActivity
{
    @Override
    public final boolean shouldRedirect(AndroidApplication application)
    {
        // Returns true with no signed-in user, so NavigationFragmentActivity closes this form in
        // onCreate().
        return !application.getUserSession().isAuthorized();
    }
}
