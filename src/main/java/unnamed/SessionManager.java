/*
 * Inflates the pin_keyboard layout directly into a given parent and binds its four row views,
 * using parent itself as the root. inflate checks the rows in order and stops at the first one
 * that is missing. That row's id goes into the NullPointerException message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the PIN keyboard layout: its four rows of keys, merged into the keyboard view.
 */
public final class SessionManager {

    public final ViewGroup root;

    public final View row1;

    public final View row2;

    public final View row3;

    public final View row4;

    public SessionManager(ViewGroup root, View row1, View row2, View row3, View row4) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static SessionManager inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated views to parent, which is why the rows are
        // searched for in parent.
        inflater.inflate(R.layout.pin_keyboard, parent);
        // missingId always holds the id being looked up, so when the chain falls through it names
        // the first row not found.
        int missingId = R.id.row1;
        View row1 = parent.findViewById(missingId);
        if (row1 != null) {
            missingId = R.id.row2;
            View row2 = parent.findViewById(missingId);
            if (row2 != null) {
                missingId = R.id.row3;
                View row3 = parent.findViewById(missingId);
                if (row3 != null) {
                    missingId = R.id.row4;
                    View row4 = parent.findViewById(missingId);
                    if (row4 != null) {
                        return new SessionManager(parent, row1, row2, row3, row4);
                    }
                }
            }
        }
        // For example, if row1 and row2 are found but row3 is not, missingId is still R.id.row3
        // and the message names row3.
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
