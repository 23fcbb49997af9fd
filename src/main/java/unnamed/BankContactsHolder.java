/*
 * Inflates the bank contacts layout and wraps its root LinearLayout and its required contacts view
 * in a holder. The static inflate method is the only way the code builds a holder from a layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;

public final class BankContactsHolder {
    public final LinearLayout container;
    public final BankContactsView contactsView;

    public BankContactsHolder(LinearLayout linearLayout, BankContactsView bankContactsView) {
        this.container = linearLayout;
        this.contactsView = bankContactsView;
    }

    public LinearLayout getRoot() {
        return container;
    }

    public static BankContactsHolder inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so the root returned is the inflated
        // view itself; the cast below assumes that root is a LinearLayout.
        View view = inflater.inflate(R.layout.bank_contacts_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int missingId = R.id.contactsView;
        BankContactsView contactsView = view.findViewById(missingId);
        if (contactsView != null) {
            return new BankContactsHolder((LinearLayout) view, contactsView);
        }
        // When the required view is absent, the error names the missing resource ID instead of
        // failing later with a bare null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
