package ru.belnovia.dbo.client.protocol.history;

/**
 * Тип элемента истории.
 */
public enum HistoryItemTypeMto {
    /**
     * Операция.
     */
    ONLINE_OPERATION,
    /**
     * Транзакция.
     */
    TRANSACTIONAL,
    /**
     * Информационная транзакция
     */
    INFORMATIONAL,
}
