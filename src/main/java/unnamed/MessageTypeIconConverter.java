package unnamed;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;

/**
 * Icon of a bank message by its type: each type shows its own icon from MessageTypeIconMap's
 * mapping, the one its push notification shows; a message without a type the info icon.
 */
public final class MessageTypeIconConverter extends MapConverter<MessageTypeMto, Integer> {

    public MessageTypeIconConverter() {
        super(MessageTypeIconMap.ICONS_BY_TYPE, R.drawable.ic_message_info);
    }
}
