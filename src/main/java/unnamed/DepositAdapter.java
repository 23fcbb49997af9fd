/*
 * DepositItemFactory is a Converter that wraps each deposit in a ClickHandler6. The handler
 * receives the factory itself, whose context it can reach, along with the deposit and a fixed 0.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.deposit.DepositMto;

/**
 * Deposit rows: a tapped deposit opens its details.
 */
public final class DepositAdapter {

    /**
     * Turns a deposit into the click handler of its row.
     */
    public static final class DepositItemFactory implements Converter {
        public final Context context;

        public DepositItemFactory(Context context) {
            this.context = context;
        }

        @Override
        public final Object convert(Object obj) {
            // Anything other than a DepositMto fails the cast with ClassCastException.
            return new ClickHandler6(this, (DepositMto) obj, 0);
        }
    }
}
