package ru.belnovia.dbo.client.protocol.history;

/**
 * Обертка над данными о результатах вызова сервиса получения истории операций.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class GetHistoryResponse {

    /**
     * Элементы истории.
     */
    private HistoryItemMto[] operations;

    /**
     * Конструктор.
     * @param operations элементы истории
     */
    public GetHistoryResponse(HistoryItemMto[] operations) {
        // The array is stored by reference; it may be null if the caller passes null.
        this.operations = operations;
    }

    /**
     * Возвращает элементы истории.
     */
    public HistoryItemMto[] getOperations() {
        return operations;
    }
}
