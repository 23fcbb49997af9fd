/*
 * inflate adds the card view layout straight into the parent and binds that parent, which thus
 * becomes the root. bind looks up the balance view and then the card container below the given
 * root and stores them as amount and cardBackground. It throws NullPointerException with the
 * resource name when either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the card view layout, merged into the card view itself: the card background image
 * and the balance, whose positions the view compares when it lays out.
 */
public final class CardViewBinding {

    public final ViewGroup root;

    public final View amount;

    public final View cardBackground;

    public CardViewBinding(ViewGroup root, View amount, View cardBackground) {
        this.root = root;
        this.amount = amount;
        this.cardBackground = cardBackground;
    }

    public ViewGroup getRoot() {
        return root;
    }

    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused up front, since inflating into null would leave no parent to
        // bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.card_view, parent);
        return bind(parent);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static CardViewBinding bind(ViewGroup rootView) {
        int missingId = R.id.balance;
        View amount = rootView.findViewById(missingId);
        if (amount != null) {
            missingId = R.id.cardContainer;
            View cardBackground = rootView.findViewById(missingId);
            if (cardBackground != null) {
                return new CardViewBinding(rootView, amount, cardBackground);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
