/*
 * A single factory method that returns one CashbackMenuItem on each call.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.cashback.menu.CashbackMenuItem;

/**
 * Source of one entry of the cashback menu.
 */
public interface MenuItemSource {
    CashbackMenuItem createMenuItem();
}
