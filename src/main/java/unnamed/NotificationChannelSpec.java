/*
 * An immutable description of one channel: the name is a string resource id, and the priority
 * supplies both the channel importance and the pre-Android 8 priority.
 */
package unnamed;

/**
 * A notification channel of the app: its id, the string resource of its name and its importance.
 */
public final class NotificationChannelSpec {

    public final String id;

    public final int nameId;

    public final NotificationPriority priority;

    public NotificationChannelSpec(String id, int nameId, NotificationPriority priority) {
        this.id = id;
        this.nameId = nameId;
        this.priority = priority;
    }
}
