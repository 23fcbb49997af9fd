/*
 * Requests a portfolio price chart for several accounts over one chart range. Both values are set
 * only in the constructor, and no setters exist.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

import ru.belnovia.dbo.client.protocol.chart.ChartRangeMto;

/**
 * Запрос диаграммы оценки портфеля
 * 
 */
public class GetPortfolioPriceChartRequest {

    /**
     * Список идентификаторов счетов
     */
    private String[] accountIds;

    /**
     * Диапазон диаграммы
     */
    private ChartRangeMto chartRange;

    /**
     * The array is stored as passed, not copied, so later changes the caller makes to it show
     * through getAccountIds.
     */
    public GetPortfolioPriceChartRequest(String[] accountIds, ChartRangeMto chartRange) {
        this.accountIds = accountIds;
        this.chartRange = chartRange;
    }

    public String[] getAccountIds() {
        return accountIds;
    }

    public ChartRangeMto getChartRange() {
        return chartRange;
    }
}
