/*
 * Action a loyalty program offers: spend miles, convert to money, or nothing.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

/**
 * Тип действия.
 */
public enum LoyaltyProgramActionTypeMto {
    SPEND_MILES,
    CONVERT_TO_MONEY,
    NONE
}
