/*
 * Joins the bonus and its unit with one space and trims the result.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

/**
 * Builds the "bonus unit" text of a loyalty transaction, for example 150 and "pts" give "150 pts";
 * a missing unit is left out.
 */
public final class LoyaltyBonusTextMapper implements Converter {
    @Override
    public Object convert(Object obj) {
        LoyaltyTransactionMto transaction = (LoyaltyTransactionMto) obj;
        if (transaction == null) {
            return "";
        }
        String unit = transaction.getBonusUnit();
        // With a bonus of 150 and no unit, "150 " is built and then trimmed to "150".
        return (transaction.getBonus() + " " + (unit != null ? unit : "")).trim();
    }
}
