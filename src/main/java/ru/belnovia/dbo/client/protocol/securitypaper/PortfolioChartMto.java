/*
 * Holds a pie chart of how assets are distributed, together with its total. totalAmount is passed
 * in rather than summed from items, and the constructor does not check that the two agree.
 */
package ru.belnovia.dbo.client.protocol.securitypaper;

import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;

/**
 * Диаграмма какого-либо распределения активов
 * 
 */
public class PortfolioChartMto {

    /**
     * Позиции диаграммы
     */
    private PieChartAmountItemMto[] items;

    /**
     * Общая сумма диаграммы
     */
    private double totalAmount;

    public PortfolioChartMto(PieChartAmountItemMto[] items, double totalAmount) {
        this.items = items;
        this.totalAmount = totalAmount;
    }

    public PieChartAmountItemMto[] getItems() {
        return items;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
