/*
 * Static helpers for null checks, turning a null list into an empty one, growing a single value
 * into a list, and building the default notification channel spec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The default filter listener of a filter picker, and small list helpers.
 */
public final class ClassUtils implements FilterChangeListener {
    /**
     * Throws NullPointerException with str as its message when obj is null, and does nothing
     * otherwise.
     */
    public static void checkNotNull(String str, Object obj){
        if(obj == null){
            throw new NullPointerException(str);
        }
    }


    public static List nullToEmpty(final List list) {
        // The empty list from Collections is immutable, so callers must not add to the result.
        return (list == null) ? Collections.emptyList() : list;
    }

    /**
     * Keeps a lone value unwrapped until a second one arrives: null plus a gives a; a plus b gives
     * a new ArrayList [a, b]; that list plus c appends c in place and returns the same list.
     */
    public static final Object appendElement( Object current,  Object element) {
        if (current != null) {
            if (current instanceof ArrayList) {
                ((ArrayList)current).add(element);
                return current;
            } else {
                ArrayList list = new ArrayList(4);
                list.add(current);
                list.add(element);
                return list;
            }
        } else {
            return element;
        }
    }

    public static NotificationChannelSpec defaultNotificationChannel(){
        // Builds the spec with high priority and a resource id constant.
        return new NotificationChannelSpec("default_notification_channel", 2131886402, NotificationPriority.HIGH);
    }
}
