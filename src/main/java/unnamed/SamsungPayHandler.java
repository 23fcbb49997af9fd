/*
 * A stateless converter. Each call wraps the incoming client action in a new placeholder that
 * stays unavailable, leaving the card screen to supply a working action.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToSamsungPayClientActionMto;

/**
 * Turns an add-card-to-Samsung Pay client action into its placeholder action.
 */
public final class SamsungPayHandler implements Converter<AddCardToSamsungPayClientActionMto, ClientAction> {
    @Override
    public ClientAction convert(AddCardToSamsungPayClientActionMto value) {
        return new SamsungPayClientAction(value);
    }
}
