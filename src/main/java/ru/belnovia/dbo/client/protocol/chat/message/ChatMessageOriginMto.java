/*
 * Where a chat message comes from: the user, support or the system.
 */
package ru.belnovia.dbo.client.protocol.chat.message;

public enum ChatMessageOriginMto {
    USER,
    SUPPORT,
    SYSTEM
}
