/*
 * Builds the history row of the cashback menu from string resources, with a ViewAction on the same
 * context as its action.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;

/**
 * Last row of the cashback menu: the history of bonus accruals and write-offs.
 */
public final class FooterItem implements MenuItemSource {
    public final Context context;

    public FooterItem(Context context) {
        this.context = context;
    }

    @Override
    public final CashbackMenuItem createMenuItem() {
        // Each call reads both texts from the context again and builds a new ViewAction with the
        // fixed argument 2; the third argument is always null.
        return new CashbackMenuItem(R.drawable.ic_message_info, context.getString(R.string.cashback_menu_history_title), null,
                new ViewAction(context, 2), context.getString(R.string.cashback_menu_history_action));
    }
}
