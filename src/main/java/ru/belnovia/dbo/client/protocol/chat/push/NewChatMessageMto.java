package ru.belnovia.dbo.client.protocol.chat.push;

/**
 * Сообщение чата, которое отправляется пользователю.
 */
public class NewChatMessageMto {
}
