/*
 * Static check used by the portfolio account filter; the private constructor prevents instances.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.account.AccountTypeMto;

/**
 * Which accounts the portfolio's account filter offers: only brokerage accounts hold securities.
 */
public final class AccountSelectability {

    private AccountSelectability() {
    }

    public static boolean isSelectable(AccountMto account) {
        // Only BROKER accounts pass; a null account throws NullPointerException.
        return account.getType() == AccountTypeMto.BROKER;
    }
}
