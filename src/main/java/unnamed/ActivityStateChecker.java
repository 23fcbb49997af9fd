/*
 * Groups static helpers used by screens. They open an address, the dialer or the share chooser
 * through implicit intents, tell whether an activity can still host window work, build extra
 * drawable states, pick a plural resource, end a session and number pending intents. The only
 * state here is the logger and a request-code counter that lasts as long as the process.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import java.util.concurrent.atomic.AtomicInteger;
import android.content.Context;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;

/**
 * Checks of an activity's state before work that touches its windows, and the extra drawable
 * states of the custom-state views.
 */
public final class ActivityStateChecker {

    public static final Logger2 LOG = LoggerFactory.getLogger(ActivityStateChecker.class);

    /**
     * Starts at 0, so the first code handed out is 1. It wraps to negative values after
     * Integer.MAX_VALUE increments.
     */
    public static final AtomicInteger REQUEST_CODES = new AtomicInteger();

    /**
     * Opens the address (a web page, a mailto: or a messenger link) in the application that
     * handles it; a null address opens nothing, and a device with no such application only logs.
     */
    public static void openUrl(Context context, String url) {
        if (url == null) {
            return;
        }
        // Uri.parse does not check the address; an address that no application handles ends in the
        // ActivityNotFoundException caught below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.warn("Unable to open url", e);
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        // The number is appended after tel: exactly as given, without formatting.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.warn("Unable to open dialer", e);
        }
    }

    /**
     * Offers the text to the applications that can send it, through the system chooser.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * An activity is alive while it exists and is neither finishing nor destroyed; only then may
     * it show dialogs or start other screens.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Returns the states to merge into a view's drawable state, in the order error, custom focus,
     * permission denied, or null when none is set so the view keeps its own states.
     */
    public static int[] getDrawableStates(boolean error, boolean customFocus, boolean permissionDenied) {
        // With error and permissionDenied set, count is 2 and the result is {state_error,
        // state_permission_denied}, with no empty slot.
        int count = (error ? 1 : 0) + (customFocus ? 1 : 0) + (permissionDenied ? 1 : 0);
        if (count == 0) {
            return null;
        }
        int[] states = new int[count];
        int i = 0;
        if (error) {
            states[i++] = R.attr.state_error;
        }
        if (customFocus) {
            states[i++] = R.attr.state_custom_focus;
        }
        if (permissionDenied) {
            // The last slot is filled without advancing i, since no state follows it.
            states[i] = R.attr.state_permission_denied;
        }
        return states;
    }

    /**
     * Picks the Russian plural form of a unit for the number: one (1, 21, 101...), few (2-4,
     * 22-24...) or many (0, 5-20, 25...).
     */
    public static String formatRemaining(Context context, long number, int oneResId, int fewResId, int manyResId) {
        // Math.abs makes negative numbers follow the same rule, so -3 picks few. For 112, lastTwo
        // is 12 and last is 2, but 12 falls in 12..14, so many is chosen.
        long lastTwo = Math.abs(number) % 100;
        long last = lastTwo % 10;
        int resId;
        // Excluding lastTwo 11 sends 11 and 111 to the many form instead of one.
        if (last == 1 && lastTwo != 11) {
            resId = oneResId;
        } else if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            resId = fewResId;
        } else {
            resId = manyResId;
        }
        return context.getString(resId);
    }

    /**
     * Starts the application anew for a guest once the session has ended: the idle timer stops, the
     * session is cleared, the navigators go back to the guest's main screen and the screen the given
     * navigator has open closes.
     */
    public static void restartApplication(AndroidApplication application, Navigator navigator) {
        application.serviceRegistry.get(IdleService.class).idleTimer.stop();
        application.getUserSession().clear();
        // Read before reset(true) runs, so the activity finished is the one open when the session
        // ended.
        Activity activity = navigator.getActivity();
        application.reset(true);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * A request code not handed out before in this process, so each notification's pending intent
     * stands apart from the others.
     */
    public static int nextRequestCode() {
        return REQUEST_CODES.incrementAndGet();
    }
}
