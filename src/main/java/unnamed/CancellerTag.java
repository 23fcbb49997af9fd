/*
 * Listener that stores the result source it is given in a shared AtomicReference and returns a tag
 * of the form prefix plus "-cancellation".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellerTag implements CancellerFactory.Listener, AsyncResultHelper.AsyncResultListener {
    public final Object holder;
    public final Object prefix;

    public CancellerTag(Object obj, Object obj2) {
        this.holder = obj;
        this.prefix = obj2;
    }

    @Override
    public final Object resolve(AsyncResultHelper.AsyncResultSource asyncResultSource) {
        ((AtomicReference) this.holder).set(asyncResultSource);
        return KeyBuilder.appendSuffix(new StringBuilder(), (String) this.prefix, "-cancellation");
    }
}
