/*
 * Each convert call creates a new action bound to the held context.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

/**
 * Turns an open-URL client action into an action that opens its url in the given context.
 */
public final class OpenUrlHandler implements Converter<OpenUrlClientActionMto, ClientAction> {
    public final Context context;

    public OpenUrlHandler(Context context) {
        this.context = context;
    }

    @Override
    public ClientAction convert(OpenUrlClientActionMto value) {
        // The whole MTO goes along with its url, so the action can still read the rest of it.
        return new OpenUrlAction(context, value.getUrl(), value);
    }
}
