/*
 * Immutable holder of one double, set in the constructor and read through getAvailable; no
 * currency is stored with the amount.
 */
package ru.belnovia.dbo.client.protocol.card;

/**
 * Holds only the available balance total for the client's cards.
 */
public class CardTotalsMto {

    /** Доступный остаток по картам */
    private double available;


    /**
     * @param available Доступный остаток по картам
     */
    public CardTotalsMto(double available) {
        this.available = available;
    }

    public double getAvailable() {
        return available;
    }
}
