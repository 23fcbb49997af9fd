/*
 * A single callback that receives each message as a Message.
 */
package unnamed;

/**
 * Sees every message that goes to the server and every one that comes back.
 */
public interface MessageListener {

    void onMessage(Message message);
}
