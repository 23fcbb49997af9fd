/*
 * Converts a client action transfer object into a ClientAction by looking up a handler registered
 * for its exact runtime class. The constructor fills the handler table once; convert then either
 * uses the matching handler or, when none matches, logs a warning and builds a fallback action
 * from the context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToGooglePayClientActionMto;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToMirPayClientActionMto;
import ru.belnovia.dbo.client.protocol.clientaction.AddCardToSamsungPayClientActionMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

public final class ClientActionRouter implements Converter<ClientActionMto, ClientAction> {

    public static final Logger2 LOG = LoggerFactory.getLogger(ClientActionRouter.class);


    public final Context context;
    /**
     * Keys are MTO classes and values are converters; only the URL handler is given the context.
     */
    public final HashMap handlers;


    public ClientActionRouter(final Context context) {
        super();
        com.google.common.base.Preconditions.checkNotNull(context, "Context must be not null!");
        this.context = context;

        final HashMap map = new HashMap<>();
        com.google.common.base.Preconditions.checkNotNull(map, "Map must not be null!");
        map.put(OpenUrlClientActionMto.class, new OpenUrlHandler(context) );
        map.put(AddCardToSamsungPayClientActionMto.class, new SamsungPayHandler());
        map.put(AddCardToMirPayClientActionMto.class, new MirPayHandler());
        map.put(AddCardToGooglePayClientActionMto.class, new GooglePayHandler());
        this.handlers = map;
    }


    @Override
    public final ClientAction convert(final ClientActionMto source) {
        // Lookup uses getClass, so a subclass of a registered type is not matched and goes to the
        // fallback; a null source throws NullPointerException here.
        if (!this.handlers.containsKey(source.getClass())) {
            ClientActionRouter.LOG.warn("Unregistered action type: {}", source.getClass().getName());
            return new FallbackAction(this.context, source);
        }
        final Converter converter = (Converter) this.handlers.get(source.getClass());
        return (ClientAction) converter.convert(source);
    }
}
