package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;

/**
 * Holds the two views, with no behaviour of its own.
 */
public final class BankContactsHolder {
    public final LinearLayout container;
    public final BankContactsView contactsView;

    public BankContactsHolder(LinearLayout linearLayout, BankContactsView bankContactsView) {
        this.container = linearLayout;
        this.contactsView = bankContactsView;
    }
}
