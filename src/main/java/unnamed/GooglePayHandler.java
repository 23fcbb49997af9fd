/*
 * Each conversion wraps the protocol action in a new GooglePayClientAction, which stays
 * unavailable until something replaces it with an action bound to a card.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToGooglePayClientActionMto;

/**
 * Turns an add-card-to-Google Pay client action into its placeholder action.
 */
public final class GooglePayHandler implements Converter<AddCardToGooglePayClientActionMto, ClientAction> {
    @Override
    public ClientAction convert(AddCardToGooglePayClientActionMto value) {
        return new GooglePayClientAction(value);
    }
}
