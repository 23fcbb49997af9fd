/*
 * Maps push message type names to their message classes in a static table that is built once, at
 * class initialisation.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.TreeMap;

import ru.belnovia.dbo.client.protocol.chat.push.NewChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.push.RefreshChatHistoryMto;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import ru.belnovia.dbo.client.protocol.push.OtpMto;
import ru.belnovia.dbo.client.protocol.push.PushReferenceMto;
import ru.belnovia.dbo.client.protocol.push.StringMto;

/**
 * All registered Push messages.
 */
public final class PushMessageRegistry {
    public static final TreeMap objectMap;

    static {
        // CASE_INSENSITIVE_ORDER makes lookups ignore case, so 'OTP' finds OtpMto and
        // 'newchatmessage' finds NewChatMessageMto; two names that differ only in case would
        // overwrite each other.
        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Preconditions.checkNotNull(map, "Map must not be null!");
        map.put("otp", OtpMto.class);
        map.put("string", StringMto.class);
        map.put("message", MessageMto.class);
        map.put("pushreference", PushReferenceMto.class);
        map.put("NewChatMessage", NewChatMessageMto.class);
        map.put("RefreshChatHistory", RefreshChatHistoryMto.class);
        objectMap = map;
    }
}
