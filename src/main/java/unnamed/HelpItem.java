/*
 * Builds the help row of the cashback menu from string resources; the row's action starts
 * LoyaltyProgramsInfoActivity.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.cashback.LoyaltyProgramsInfoActivity;
import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;

/**
 * Row of the cashback menu that opens the description of the loyalty program.
 */
public final class HelpItem implements MenuItemSource {
    public final Context context;

    public HelpItem(Context context) {
        this.context = context;
    }

    @Override
    public final CashbackMenuItem createMenuItem() {
        // The texts are read again on each call, and the lambda starts the activity only when the
        // row's action runs; the third argument is always null.
        return new CashbackMenuItem(R.drawable.ic_message_info, context.getString(R.string.cashback_menu_help_title), null,
                () -> new ActivityLauncher2(context, LoyaltyProgramsInfoActivity.class).start(),
                context.getString(R.string.cashback_menu_help_action));
    }
}
