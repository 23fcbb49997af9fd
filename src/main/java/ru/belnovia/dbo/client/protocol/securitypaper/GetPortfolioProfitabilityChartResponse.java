/*
 * Wraps the profitability chart as bar items. The array is stored by reference in the constructor
 * and handed back unchanged by getItems.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;

/**
 * Ответ на запрос о диаграмме доходности портфеля
 * 
 */
public class GetPortfolioProfitabilityChartResponse {

    /**
     * Запрашиваемая диаграмма
     */
    private BarChartAmountItemMto[] items;

    public GetPortfolioProfitabilityChartResponse(BarChartAmountItemMto[] items) {
        this.items = items;
    }

    public BarChartAmountItemMto[] getItems() {
        return items;
    }
}
