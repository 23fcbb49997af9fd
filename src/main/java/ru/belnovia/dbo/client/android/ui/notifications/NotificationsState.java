/*
 * A closed set of UI states for the notifications list. Idle, loading and error carry no data and
 * exist as one shared instance each, so they compare by identity. The loaded state carries the
 * message list and compares by its contents, so two loaded states holding equal lists are equal
 * and have the same hash.
 */
package ru.belnovia.dbo.client.android.ui.notifications;

import java.util.List;

import ru.belnovia.dbo.client.protocol.message.MessageMto;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationsState {
    public static final class ErrorState extends NotificationsState {
        public static final ErrorState INSTANCE = new NotificationsState.ErrorState();
    }

    public static final class IdleState extends NotificationsState {
        public static final NotificationsState.IdleState INSTANCE = new NotificationsState.IdleState();
    }

    public static final class LoadedState extends NotificationsState {
        public final List<MessageMto> notifications;

        public LoadedState(List<? extends MessageMto> notificationsList) {

            // Only the type is widened; the caller's list is stored as it is, not copied, so later
            // changes to that list show through this state.
            this.notifications = (List<MessageMto>) notificationsList;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotificationsState.LoadedState)) {
                return false;
            }
            NotificationsState.LoadedState other = (NotificationsState.LoadedState) obj;
            // areEqual treats two null lists as equal and otherwise defers to the list's own
            // equals.
            if (!Intrinsics.areEqual(notifications, other.notifications)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes only the list, which keeps hashCode in step with equals.
            return notifications.hashCode();
        }

        @Override
        public final String toString() {
            return "Loaded(notificationsList=" + notifications + ')';
        }
    }

    public static final class LoadingState extends NotificationsState {
        public static final NotificationsState.LoadingState INSTANCE = new NotificationsState.LoadingState();
    }

}
