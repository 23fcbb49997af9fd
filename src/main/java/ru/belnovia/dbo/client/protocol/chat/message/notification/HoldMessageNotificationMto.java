/*
 * Chat notification that the chat is on hold, carrying the hold message text alongside the
 * ChatMessageMto fields; the text is stored exactly as passed and only read through its getter.
 */
package ru.belnovia.dbo.client.protocol.chat.message.notification;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;

/**
 * Уведомление о том, что чат поставлен на удержание.
 */
public class HoldMessageNotificationMto extends ChatMessageMto {

    /**
     * Текст сообщения.
     */
    private String holdMessageText;

    public HoldMessageNotificationMto(String id, Date datetime, SenderMto sender, String holdMessageText) {
        super(id, datetime, sender);
        this.holdMessageText = holdMessageText;
    }

    public String getHoldMessageText() {
        return holdMessageText;
    }
}
