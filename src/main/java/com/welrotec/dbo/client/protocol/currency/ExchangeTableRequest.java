package com.welrotec.dbo.client.protocol.currency;

/**
 * Запрос на получение курсов валют по заданным типам.
 */
public class ExchangeTableRequest {

    /**
     * Defaults to an empty array; the constructor stores the given array as is, including null.
     */
    private CurrencyRateTypeMto[] types = new CurrencyRateTypeMto[0];

    public ExchangeTableRequest() {
    }

    public ExchangeTableRequest(CurrencyRateTypeMto[] types) {
        this.types = types;
    }

    /**
     * Возвращает список типов котировок, которые нужно включить в таблицу.
     *
     * @return массив типов котировок.
     */
    public CurrencyRateTypeMto[] getTypes() {
        return types;
    }

    @Override
    public String toString() {
        // Prints only the class name; the requested types are not included.
        return "ExchangeTableRequest";
    }
}
