/*
 * Base for client actions built from a ClientActionMto; it reports itself as always available and
 * leaves the rest to subclasses.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

public abstract class MtoClientAction extends ClientAction {
    public MtoClientAction(ClientActionMto mtoCredit) {
        super(mtoCredit);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
