/*
 * Typed access to the bank contacts layout: inflate creates the view detached, adds it to the
 * parent if asked, and bind checks that the one required child exists before wrapping it. The root
 * is cast to LinearLayout, so the layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.contacts.BankContactsView;

/**
 * Views of the bank contacts screen: the contacts view in its scrolling root.
 */
public final class BankContactsFragmentBinding {

    public final LinearLayout root;

    public final BankContactsView contactsView;

    public BankContactsFragmentBinding(LinearLayout root, BankContactsView contactsView) {
        this.root = root;
        this.contactsView = contactsView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BankContactsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BankContactsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.bank_contacts_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the view that is missing.
     */
    public static BankContactsFragmentBinding bind(View rootView) {
        int missingId = R.id.contactsView;
        BankContactsView contactsView = rootView.findViewById(missingId);
        if (contactsView == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new BankContactsFragmentBinding((LinearLayout) rootView, contactsView);
    }
}
