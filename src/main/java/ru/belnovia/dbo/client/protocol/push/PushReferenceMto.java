package ru.belnovia.dbo.client.protocol.push;

/**
 * Ссылка на уведомление: полное уведомление запрашивается по идентификатору push-сообщения
 */
public class PushReferenceMto {
}
