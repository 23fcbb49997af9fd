package com.welrotec.dbo.client.protocol.currency;

/**
 * Котировки валют
 */
public class ExchangeTableResponse {

    /**
     * Defaults to an empty array, so a response without rows reads as empty rather than null
     * unless null is set explicitly.
     */
    private ExchangeTableRowMto[] exchangeTable = new ExchangeTableRowMto[0];

    public ExchangeTableResponse() {
    }

    public ExchangeTableResponse(ExchangeTableRowMto[] exchangeTable) {
        this.exchangeTable = exchangeTable;
    }

    /**
     * Возвращает таблицу котировок валют.
     *
     * @return массив строк таблицы котировок валют.
     */
    public ExchangeTableRowMto[] getExchangeTable() {
        return exchangeTable;
    }

    /**
     * Устанавливает таблицу котировок валют.
     *
     * @param exchangeTable массив строк таблицы котировок валют.
     */
    public void setExchangeTable(ExchangeTableRowMto[] exchangeTable) {
        this.exchangeTable = exchangeTable;
    }
}
