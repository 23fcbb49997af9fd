/*
 * Links each message type to the drawable resource id of its icon. The static table is filled once
 * when the class loads, with one entry for each listed message type, and stays public and mutable.
 * The constructor hands whatever map it receives to the MapConverter superclass and does not touch
 * the static table itself.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.message.MessageTypeMto;

public final class MessageTypeIconMap extends MapConverter<MessageTypeMto, Integer> {
    public static final HashMap ICONS_BY_TYPE;

    public MessageTypeIconMap(Map map) {
        super(map);
    }

    static {
        HashMap hashMap = new HashMap();
        ICONS_BY_TYPE = hashMap;
        Preconditions.checkNotNull(hashMap, "Map must not be null!");
        hashMap.put(MessageTypeMto.PAID, R.drawable.ic_message_type_paid);
        hashMap.put(MessageTypeMto.CANCELED, R.drawable.ic_message_type_canceled);
        hashMap.put(MessageTypeMto.LOAN_PAYMENT, R.drawable.ic_message_type_loan_payment);
        hashMap.put(MessageTypeMto.ACCOUNT_DEPOSIT, R.drawable.ic_message_type_account_deposit);
        hashMap.put(MessageTypeMto.ACCOUNT_WITHDRAW, R.drawable.ic_message_type_account_withdraw);
        hashMap.put(MessageTypeMto.CARD_TRANSFER, R.drawable.ic_message_type_card_transfer);
        hashMap.put(MessageTypeMto.INSUFFICIENT_FUNDS, R.drawable.ic_message_type_insufficient_funds);
        hashMap.put(MessageTypeMto.CARD_ACCOUNT_DEPOSIT, R.drawable.ic_message_type_card_account_deposit);
        hashMap.put(MessageTypeMto.ADVERTISEMENT, R.drawable.ic_message_type_advertisement);
        hashMap.put(MessageTypeMto.EXTERNAL_LINK, R.drawable.ic_message_type_external_link);
        hashMap.put(MessageTypeMto.SBP, R.drawable.ic_message_type_sbp);
        // A type missing from this table has no entry, so HashMap.get returns null for it.
        hashMap.put(MessageTypeMto.OTHER, R.drawable.ic_message_type_other);
    }
}
