/*
 * Lists five chart time spans, from one month up to ALL.
 */
package ru.belnovia.dbo.client.protocol.chart;

public enum ChartRangeMto {
    ONE_MONTH,
    THREE_MONTHS,
    SIX_MONTHS,
    ONE_YEAR,
    ALL
}
