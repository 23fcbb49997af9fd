/*
 * Holds a linear layout and a bank contacts view given to the constructor, exposing both as final
 * public fields with no further logic.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;

public final class BankContactsBinding {

    public final LinearLayout contactsLayout;
    public final BankContactsView contactsView;

    public BankContactsBinding(LinearLayout linearLayout, BankContactsView bankContactsView) {
        this.contactsLayout = linearLayout;
        this.contactsView = bankContactsView;
    }
}
