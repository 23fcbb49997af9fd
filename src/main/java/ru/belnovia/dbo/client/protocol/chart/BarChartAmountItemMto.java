/*
 * Immutable bar of an amounts chart: the constructor sets label, amount and color once, and the
 * getters only read them back, so a bar is built whole and never changed.
 */
package ru.belnovia.dbo.client.protocol.chart;

/**
 * Столбец диаграммы сумм
 */
public class BarChartAmountItemMto {

    /**
     * Подпись столбца
     */
    private String name;

    /**
     * Сумма
     */
    private double amount;

    /**
     * Цвет столбца в виде шестнадцатеричной строки без '#'
     */
    private String color;

    public BarChartAmountItemMto(String name, double amount, String color) {
        this.name = name;
        this.amount = amount;
        this.color = color;
    }

    public double getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
