/*
 * Kinds of statistics summary that GetStatisticsSummaryRequest can ask for.
 */
package ru.belnovia.dbo.client.protocol.statistics;

public enum StatisticsTypeMto 
{
    EXPENSES,
    ASSETS,
    INCOME,
    LOYALTY
}
