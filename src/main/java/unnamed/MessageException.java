/*
 * Exception whose non-null message is passed unchanged to the base message exception.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MessageException extends BaseMessageException {

    public MessageException(@NonNull String detailMessage) {
        super(detailMessage);
    }

}
