package ru.belnovia.dbo.client.protocol.securitypaper;

/**
 * Запрос на получение данных (диаграмма) по всему портфелю в целом
 * 
 */
public class GetPortfolioAssetsChartRequest {

    /**
     * Список счетов ценных бумаг
     */
    private String[] accountIds;

    /**
     * The array is kept by reference, so later changes to it by the caller show through the
     * getter.
     */
    public GetPortfolioAssetsChartRequest(String[] accountIds) {
        this.accountIds = accountIds;
    }

    public String[] getAccountIds() {
        return accountIds;
    }
}
