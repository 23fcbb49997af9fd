/*
 * Fans dispatch out to a handler list. The list holds one ConfiguredHandler only when the config
 * is enabled and otherwise stays empty, so dispatch then does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeHandler implements DataStore2 {
    public final ArrayList handlers = new ArrayList();

    public CompositeHandler(Context context, HandlerConfig config) {
        if (config.isEnabled()) {
            this.handlers.add(new ConfiguredHandler(context, config));
        }
    }

    @Override
    public final void dispatch(PreferenceDao preferenceDao) {
        // Handlers run in insertion order and receive the same DAO.
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            ((DataStore2) it.next()).dispatch(preferenceDao);
        }
    }
}
