package ru.belnovia.dbo.client.protocol.payment;

/**
 * Запрос на получение списка автоматических платежей.
 *
 * Тела запроса нет.
 */
public class GetAutoPaymentListRequest {
}
