/*
 * Chat notification asking the user to pick a destination from the offered ChatDestinationMto
 * array.
 */
package ru.belnovia.dbo.client.protocol.chat.message.notification;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.chat.ChatDestinationMto;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;

/**
 * Уведомление о том, что надо выбрать очередь.
 */
public class SelectDestinationNotificationMto extends ChatMessageMto {

    /**
     * Набор очередей для обработки.
     */
    private ChatDestinationMto[] destinations;

    /**
     * The array reference is kept as passed, not copied, so later changes to the caller's array
     * show through getDestinations.
     */
    public SelectDestinationNotificationMto(String id, Date datetime, SenderMto sender, ChatDestinationMto[] destinations) {
        super(id, datetime, sender);
        this.destinations = destinations;
    }

    public ChatDestinationMto[] getDestinations() {
        return destinations;
    }
}
