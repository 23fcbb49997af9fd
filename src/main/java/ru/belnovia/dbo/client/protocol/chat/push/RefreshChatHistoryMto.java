/*
 * Fieldless type, so its class alone carries any meaning to a receiver.
 */
package ru.belnovia.dbo.client.protocol.chat.push;

public class RefreshChatHistoryMto {
}
