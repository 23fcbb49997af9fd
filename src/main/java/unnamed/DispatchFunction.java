/*
 * One function object serves three unrelated conversions, chosen by caseIndex, with captured
 * holding the state each case needs. Case 0 collects member annotations of a class. Case 1
 * dispatches the start of a back gesture. Every other index reports a file to a tracker's
 * listener.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.ListIterator;

public final class DispatchFunction extends AbstractLambda implements Converter4 {

    /**
     * Any value other than 0 and 1 falls into the file case, and captured must have the type that
     * the chosen case casts it to.
     */
    public final int caseIndex;
    public final Object captured;

    public DispatchFunction(int caseIndex, Object captured) {
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object convert2(Object p1) {
        switch (caseIndex) {
            case 0: {
                Session kotlinClass = (Session) p1;
                Intrinsics.checkNotNullParameter("kotlinClass", kotlinClass);
                ConstantLoader loader = (ConstantLoader) captured;
                HashMap memberMap = new HashMap<>();
                HashMap constantMap = new HashMap<>();
                HashMap defaultMap = new HashMap<>();
                // memberMap and constantMap go to the visitor and then into the result, so the
                // returned object shares the same map instances the visitor was given.
                kotlinClass.addHandler(new MemberVisitor(loader, memberMap, kotlinClass, constantMap));
                return new MemberAnnotations<>(memberMap, constantMap, defaultMap);
            }
            case 1: {
                BackEvent backEvent = (BackEvent) p1;
                Intrinsics.checkNotNullParameter("backEvent", backEvent);
                BackCallbackHolder holder = (BackCallbackHolder) captured;
                CallbackList<BackCallback> callbacks = holder.callbacks;
                // Iteration starts past the last element so that callbacks later in the list are
                // checked first.
                ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());
                // the last enabled callback handles the event
                BackCallback found;
                // Example: for callbacks [a enabled, b disabled], b is skipped and a is chosen; if
                // none is enabled the loop ends with found set to null.
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                } while (!found.enabled);
                // Assigned even when null, so a gesture with no enabled callback clears any
                // earlier in-progress callback.
                holder.inProgressCallback = found;
                if (found != null) {
                    found.onBackStarted(backEvent);
                }
                return Unit.INSTANCE;
            }
            default: {
                File it = (File) p1;
                Intrinsics.checkNotNullParameter("it", it);
                ((FileTracker) captured).listener.onFile(it);
                return Unit.INSTANCE;
            }
        }
    }
}
