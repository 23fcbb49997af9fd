package ru.belnovia.dbo.client.protocol.operation;

/**
 * Step properties. fallbackUrl and its delay come into play only when opening redirectUrl fails.
 */
public enum StepProperty {

    /**
     * Ссылка, куда будет происходить переход в случае, если не удалось открыть внешнее приложение по redirectUrl
     */
    fallbackUrl,

    /**
     * Задержка перед переходом по fallbackUrl
     */
    fallbackUrlDelay,

    /**
     * Ссылка на внешнее приложение
     */
    redirectUrl,

    /**
     * Подпись
     */
    sign,

    /**
     * Идентификатор параметра для unifiedInput-контрола
     */
    unifiedInputParameterId,

    /**
     * Идентификатор параметра для списка получателей для отображения
     */
    recipientsListParameterId
}
