/*
 * Two operations: showMessage shows a text to the user and cancel takes back what is shown.
 */
package unnamed;

/**
 * Shows a screen's messages to the user (SnackbarMessageHandler on the chat screen).
 */
public interface MessageHandler {

    void showMessage(String message);

    void cancel();
}
