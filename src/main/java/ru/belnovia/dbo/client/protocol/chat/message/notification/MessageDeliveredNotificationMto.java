package ru.belnovia.dbo.client.protocol.chat.message.notification;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;

/**
 * Уведомление о том, что сообщение было доставлено до получателя.
 */
public class MessageDeliveredNotificationMto extends ChatMessageMto {

    /**
     * Номер сообщения.
     */
    private String messageId;

    /**
     * The first id names this notification itself, while messageId names the earlier message whose
     * delivery is confirmed; the two are distinct values.
     */
    public MessageDeliveredNotificationMto(String id, Date datetime, SenderMto sender, String messageId) {
        super(id, datetime, sender);
        this.messageId = messageId;
    }

    /**
     * Возвращает номер сообщения.
     */
    public String getMessageId() {
        return messageId;
    }
}
