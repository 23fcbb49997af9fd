package unnamed;

import android.content.Context;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.belnovia.dbo.client.android.link.redirect.ChatRedirect;
import ru.belnovia.dbo.client.android.link.redirect.ContactsRedirect;
import ru.belnovia.dbo.client.android.link.redirect.NotificationDetailsRedirect;

/**
 * Opens the screen a redirect leads to, through the screen factory registered for the redirect's
 * class; a redirect without one leaves the screen that is open.
 */
public final class StepNavigator {

    public static final Logger2 LOG = LoggerFactory.getLogger(StepNavigator.class);

    /**
     * Redirects whose screen makes the main screen current itself, so the login does not open it
     * before them.
     */
    public static final Set<Class<? extends Redirect>> NO_INIT_REDIRECTS;

    public static final Map<Class<? extends Redirect>, ScreenFactory> FACTORIES;

    static {
        Map<Class<? extends Redirect>, ScreenFactory> factories = new HashMap<>();
        factories.put(ContactsRedirect.class, new ContactsScreenFactory());
        factories.put(NotificationDetailsRedirect.class, new NotificationDetailsRedirectHandler());
        factories.put(ChatRedirect.class, new ChatScreenFactory());
        FACTORIES = Collections.unmodifiableMap(factories);

        Set<Class<? extends Redirect>> noInit = new HashSet<>();
        noInit.add(ContactsRedirect.class);
        NO_INIT_REDIRECTS = Collections.unmodifiableSet(noInit);
    }

    /**
     * The progress panel of the screen that navigates.
     */
    public final ProgressPanel progress;

    public StepNavigator(ProgressPanel progress) {
        this.progress = progress;
    }

    /**
     * A navigator without a screen of its own, for links opened outside any screen's progress.
     */
    public StepNavigator() {
        this(null);
    }

    public final void navigate(Context context, Redirect redirect) {
        ScreenFactory factory = FACTORIES.get(redirect.getClass());
        if (factory == null) {
            LOG.warn("No screen for redirect '{}'", redirect);
            return;
        }
        factory.create(context, redirect).execute();
    }

    /**
     * The contacts section of the main screen.
     */
    public static final class ContactsScreenFactory implements ScreenFactory<ContactsRedirect> {
        @Override
        public final Action create(Context context, Redirect redirect) {
            return new MainScreenRedirect();
        }
    }

    /**
     * The chat section of the main screen (the new chat message notification).
     */
    public static final class ChatScreenFactory implements ScreenFactory<ChatRedirect> {
        @Override
        public final Action create(Context context, Redirect redirect) {
            return new ChatOpener();
        }
    }
}
