/*
 * Returns the price chart as an array of bar items. The array is set once in the constructor and
 * kept by reference, not copied.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;

/**
 * Ответ на запрос диаграммы оценки портфеля
 * 
 */
public class GetPortfolioPriceChartResponse {

    /**
     * Запрашиваемая диаграмма
     */
    private BarChartAmountItemMto[] items;

    public GetPortfolioPriceChartResponse(BarChartAmountItemMto[] items) {
        this.items = items;
    }

    public BarChartAmountItemMto[] getItems() {
        return items;
    }
}
