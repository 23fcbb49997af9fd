/*
 * Checked exception carrying only a message, with no cause.
 */
package unnamed;

public class BaseMessageException extends Exception {
    public BaseMessageException(String detailMessage) {
        super(detailMessage);
    }
}
