/*
 * Volatile, so a session set on one thread is seen by reads on others.
 */
package unnamed;

/**
 * Keeps the chat session of the chat screen while it is open; null when no chat is on screen, so a
 * new message is then shown as a notification.
 */
public final class ChatSessionHolder {

    public volatile ChatSession session;
}
