/*
 * Builds an intent for MainAuthActivity carrying SecuredSection.CHAT and hands only its extras to
 * the current navigator's openRootWithExtras.
 */
package unnamed;

import com.welrotec.android.support.proguard.KeepMember;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;

/**
 * Action that returns to the main screen on the chat section.
 */
public final class ChatOpener implements Action {
    @AppInject
    private AndroidApplication application;

    @KeepMember
    public ChatOpener() {
        // Fills the @AppInject field; execute relies on application being set.
        InjectionHelper.injectInstance(this, ChatOpener.class, this);
    }

    @Override
    public void execute() {
        this.application.setCurrentNavigator(this.application.getCurrentNavigator(), false);
        // Fetched after setCurrentNavigator, so the navigator used is whatever the application
        // holds once that call returns.
        Navigator navigator = this.application.getCurrentNavigator();
        ActivityLauncher2 launcher = new ActivityLauncher2(this.application, MainAuthActivity.class);
        launcher.put(AndroidApplication.SecuredSection.CHAT);
        // The intent built above serves only as a carrier for its extras here.
        navigator.openRootWithExtras(launcher.build().getExtras(), true);
    }
}
