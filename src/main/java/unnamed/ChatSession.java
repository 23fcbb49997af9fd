/*
 * Both fields are plain mutable references; Listener.onMessage gets the session itself as its
 * argument.
 */
package unnamed;

/**
 * The chat with the bank while its screen is open: the chat shown and who reloads it when a new
 * message comes.
 */
public final class ChatSession {

    public Object activeChat;

    public Listener listener;

    public interface Listener {

        void onMessage(ChatSession session);
    }
}
