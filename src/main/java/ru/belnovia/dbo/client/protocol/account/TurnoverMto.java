/*
 * Groups three amounts for a period: the starting balance, the ending balance and the amount still
 * in process, each set only by the constructor and exposed through its own getter.
 */
package ru.belnovia.dbo.client.protocol.account;

import com.welrotec.dbo.client.protocol.AmountMto;

public class TurnoverMto {

    private AmountMto startBalance;
    private AmountMto endBalance;
    private AmountMto inProcessBalance;

    public TurnoverMto(AmountMto startBalance, AmountMto endBalance, AmountMto inProcessBalance) {
        this.startBalance = startBalance;
        this.endBalance = endBalance;
        this.inProcessBalance = inProcessBalance;
    }

    public AmountMto getEndBalance() {
        return endBalance;
    }

    public AmountMto getInProcessBalance() {
        return inProcessBalance;
    }

    public AmountMto getStartBalance() {
        return startBalance;
    }
}
