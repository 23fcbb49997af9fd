/*
 * Read-only accessors; getPayload is generic, so the caller picks the type it is cast to.
 */
package unnamed;

/**
 * A received push message: its id, its text and its payload of the type the message names.
 */
public interface PushMessage {
    String getId();

    <T> T getPayload();

    String getText();
}
