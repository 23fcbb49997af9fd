/*
 * Joins balance and unit with one space: a balance of 200 and the unit "pts" give "200 pts".
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

/**
 * Text of a loyalty program for the cashback menu: its bonus balance with the bonus unit.
 */
public final class LoyaltyProgramFormatter {

    public final int kind;

    public LoyaltyProgramFormatter(int kind) {
        this.kind = kind;
    }

    public final String format(LoyaltyProgramMto program) {
        return program.getBonusBalance() + " " + program.getBonusUnit();
    }
}
