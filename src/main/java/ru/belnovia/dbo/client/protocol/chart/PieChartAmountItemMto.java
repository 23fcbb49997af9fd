/*
 * Immutable sector of a pie chart of amounts: label, amount and a hex color without '#' are set
 * once by the constructor and are only read through getters afterwards, since there are no
 * setters.
 */
package ru.belnovia.dbo.client.protocol.chart;

/**
 * Сектор круговой диаграммы сумм
 */
public class PieChartAmountItemMto {

    /**
     * Название позиции
     */
    private String name;

    /**
     * Сумма
     */
    private double amount;

    /**
     * Цвет сектора в виде шестнадцатеричной строки без '#'
     */
    private String color;

    public PieChartAmountItemMto(String name, double amount, String color) {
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
