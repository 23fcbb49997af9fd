/*
 * Direction relative to an anchor message, as carried by GetMessagesRequest.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

public enum BeforeAfterMto {
    BEFORE,
    AFTER
}
