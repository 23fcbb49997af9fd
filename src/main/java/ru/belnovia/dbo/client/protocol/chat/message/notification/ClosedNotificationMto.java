/*
 * Chat notification that the chat is closed; it adds no fields and passes id, datetime and sender
 * unchanged to the ChatMessageMto constructor.
 */
package ru.belnovia.dbo.client.protocol.chat.message.notification;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;

/**
 * Уведомление о том, что чат закрыт.
 */
public class ClosedNotificationMto extends ChatMessageMto {

    public ClosedNotificationMto(String id, Date datetime, SenderMto sender) {
        super(id, datetime, sender);
    }
}
