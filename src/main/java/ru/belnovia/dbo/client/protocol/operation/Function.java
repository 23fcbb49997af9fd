package ru.belnovia.dbo.client.protocol.operation;

/**
 * Special functions a parameter can perform.
 */
public enum Function {

    /**
     * Параметр, который работает как сохранение PUSH-токена на сервере
     */
    pushToken,
}
