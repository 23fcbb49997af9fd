package ru.belnovia.dbo.client.protocol.ott;

/**
 * Запрос на получение ссылки для ОТТ для аутентификации в сторонней системе.
 *
 * Тела запроса нет.
 */
public class GetOttLoginUrlRequest {
}
