/*
 * Chat notification that a destination was selected, carrying its id and type alongside the
 * ChatMessageMto fields; both are set once in the constructor and only read afterwards.
 */
package ru.belnovia.dbo.client.protocol.chat.message.notification;

import java.util.Date;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;

/**
 * Уведомление о том, что выбрана очередь.
 */
public class DestinationSelectedNotificationMto extends ChatMessageMto {


    private String destinationId;

    private String destinationType;



    /**
     * Takes destinationType before destinationId, the reverse of the field order, so swapped
     * string arguments still compile.
     */
    public DestinationSelectedNotificationMto(String id, Date datetime, SenderMto sender, String destinationType, String destinationId) {
        super(id, datetime, sender);
        this.destinationType = destinationType;
        this.destinationId = destinationId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getDestinationType() {
        return destinationType;
    }
}
