package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос диаграммы распределения активов по валютам
 * 
 */
public class GetPortfolioCurrenciesChartRequest {

    /**
     * Список идентификаторов счетов
     */
    private String[] accountIds;

    /**
     * The array is kept by reference; the getter returns the same array.
     */
    public GetPortfolioCurrenciesChartRequest(String[] accountIds) {
        this.accountIds = accountIds;
    }

    public String[] getAccountIds() {
        return accountIds;
    }
}
