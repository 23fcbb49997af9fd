/*
 * Builds a start intent for the push launcher screen that carries a redirect command and the
 * REDIRECT mode, so the inherited launch logic performs that redirect rather than starting a
 * nested intent.
 */
package ru.belnovia.dbo.client.android.push;

import android.content.Context;
import android.content.Intent;

import unnamed.ActivityLauncher2;
import unnamed.Redirect;

/**
 * Вариант {@link PushLauncherActivity PushLauncherActivity}, перенаправляющий приложение
 * на обработку push сообщения.
 */
public class DirectPushLauncherActivity extends PushLauncherActivity {

    public static Intent createIntent(Context context, Redirect redirectCommand) {
        ActivityLauncher2 launcher = new ActivityLauncher2(context, DirectPushLauncherActivity.class);
        launcher.put(redirectCommand);
        launcher.put(RedirectionMode.REDIRECT);
        return launcher.build();
    }

}
