/*
 * inflate adds the card number layout into the given parent. It then searches the parent through
 * ViewFinder.findViewByIdRecursive for the masked input, the empty-state icon, the clear button
 * and the NFC button, in that order. The first view not found ends the search with a
 * NullPointerException naming that view's resource. When all four are found they go into a new
 * binding. There is no root field; the views stay under the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.mask.CustomMaskFormatterEditText;

/**
 * Binding of the card number layout, merged into the card number view: the masked input, the
 * empty-state icon, the clear button and the NFC button.
 */
public final class CardNumberInputBinding {

    public final CustomMaskFormatterEditText cardNumberInput;

    public final ImageView emptyStateIcon;

    public final ImageView clearButton;

    public final ImageView nfcButton;

    public CardNumberInputBinding(CustomMaskFormatterEditText cardNumberInput, ImageView emptyStateIcon, ImageView clearButton, ImageView nfcButton) {
        this.cardNumberInput = cardNumberInput;
        this.emptyStateIcon = emptyStateIcon;
        this.clearButton = clearButton;
        this.nfcButton = nfcButton;
    }

    public static CardNumberInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is added straight into parent, so a null parent is refused at once with its
        // own message rather than failing later in a lookup.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_card_number_input, parent);
        // id is moved to each view before it is sought, so when the chain falls through, id still
        // holds the view that was missing.
        int id = R.id.cardNumberInput;
        CustomMaskFormatterEditText cardNumberInput = (CustomMaskFormatterEditText) ViewFinder.findViewByIdRecursive(id, parent);
        if (cardNumberInput != null) {
            id = R.id.emptyStateIcon;
            ImageView emptyStateIcon = (ImageView) ViewFinder.findViewByIdRecursive(id, parent);
            if (emptyStateIcon != null) {
                id = R.id.clearButton;
                ImageView clearButton = (ImageView) ViewFinder.findViewByIdRecursive(id, parent);
                if (clearButton != null) {
                    id = R.id.nfcButton;
                    ImageView nfcButton = (ImageView) ViewFinder.findViewByIdRecursive(id, parent);
                    if (nfcButton != null) {
                        return new CardNumberInputBinding(cardNumberInput, emptyStateIcon, clearButton, nfcButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
    }
}
