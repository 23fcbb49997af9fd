/*
 * Fans each event out, in insertion order, to the dispatchers in its list. The list gets a
 * TransportSender only if the request context is enabled at construction; otherwise dispatch does
 * nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements Dispatcher {
    public final ArrayList listeners = new ArrayList<>();

    public CompositeListener(Context context, RequestContext requestContext) {
        if (requestContext.isEnabled()) {
            listeners.add(new TransportSender(context, requestContext));
        }
    }

    @Override
    public final void dispatch(Event2 event) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((Dispatcher) it.next()).dispatch(event);
        }
    }
}
