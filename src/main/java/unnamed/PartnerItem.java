/*
 * Builds a fresh menu item on each call from the program's name, the held action and two string
 * resources read from the context.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

/**
 * Row of the cashback menu with the customer's loyalty program, whose action changes the program.
 */
public final class PartnerItem implements MenuItemSource {
    public final Context context;
    public final LoyaltyProgramMto program;
    public final Action action;

    public PartnerItem(Context context, LoyaltyProgramMto program, Action action) {
        this.context = context;
        this.program = program;
        this.action = action;
    }

    @Override
    public final CashbackMenuItem createMenuItem() {
        // Strings are read at call time, so they follow the context's current resources; the
        // arguments go in the order icon, title, program name, action, action text.
        return new CashbackMenuItem(R.drawable.ic_cashback_program, context.getString(R.string.cashback_menu_program_change_title),
                program.getName(), action, context.getString(R.string.cashback_menu_program_change_action));
    }
}
