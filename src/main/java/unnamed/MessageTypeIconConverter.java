/*
 * Maps a message type to a drawable id: INSUFFICIENT_FUNDS gives the error icon, CANCELED gives
 * the warning icon, and every other value gives the info icon.
 */
package unnamed;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;

/**
 * Icon of a bank message by its type: refusals and missing funds show the error icon, cancelled
 * operations the warning icon, every other message the info icon.
 */
public final class MessageTypeIconConverter implements Converter<MessageTypeMto, Integer> {

    @Override
    public final Integer convert(MessageTypeMto type) {
        if (type == MessageTypeMto.INSUFFICIENT_FUNDS) {
            return R.drawable.ic_message_error;
        }
        if (type == MessageTypeMto.CANCELED) {
            return R.drawable.ic_message_warning;
        }
        // Everything not matched above, a null type included, falls through here; enum constants
        // compare exactly by identity.
        return R.drawable.ic_message_info;
    }
}
