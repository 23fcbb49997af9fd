/*
 * Shared between a view model and its screen: handler is set and cleared from outside, and message
 * holds undelivered text.
 */
package unnamed;

/**
 * A message for the screen of a view model: shown by the handler of the attached screen, or kept
 * until a screen is attached (ChatViewModel.onViewAttached shows it then).
 */
public final class PendingMessageHolder {

    public String message;

    public MessageHandler handler;

    public final void showMessage(String message) {
        MessageHandler handler = this.handler;
        if (handler != null) {
            handler.showMessage(message);
        } else {
            // A later message replaces an earlier undelivered one, so only the newest is kept.
            this.message = message;
        }
    }
}
