/*
 * A zero-argument lambda that dismisses the owner, then calls the callback with false and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeAction extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public CompositeAction(int kind, Object owner, Object callback) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the default branch. The owner must be a Dismissible and the callback a
        // one-argument function, or the casts throw ClassCastException.
        switch (kind) {
            default:
                ((Dismissible) owner).dismiss();
                ((Function1) callback).invoke(false);
                return Unit.INSTANCE;
        }
    }
}
