/*
 * Holds an account's available balance, set once by the constructor and read through getAvailable.
 */
package ru.belnovia.dbo.client.protocol.account;

public class AccountTotalsMto {

    /** Баланс счета */
    private double available;


    /**
     * @param available Баланс счета
     */
    public AccountTotalsMto(double available) {
        this.available = available;
    }

    public double getAvailable() {
        return available;
    }
}
