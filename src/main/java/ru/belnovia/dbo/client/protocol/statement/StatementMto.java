/*
 * Statement result made of an array of entries plus turnover. The no-argument constructor leaves
 * items as a zero-length array rather than null, so getItems can be iterated at once. The full
 * constructor stores whatever array it receives.
 */
package ru.belnovia.dbo.client.protocol.statement;

import ru.belnovia.dbo.client.protocol.account.TurnoverMto;

public class StatementMto {
    private StatementItemMto[] items = new StatementItemMto[0];
    private TurnoverMto turnover;

    public StatementMto() {}

    public StatementItemMto[] getItems() {
        return items;
    }

    public TurnoverMto getTurnover() {
        return turnover;
    }

    public StatementMto(StatementItemMto[] items, TurnoverMto turnover) {
        this.items = items;
        this.turnover = turnover;
    }
}
