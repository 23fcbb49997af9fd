/*
 * A one-argument function whose behaviour is picked by mode. Mode 0 renders a type projection as
 * text. Any other mode null-checks its string argument and then hands out the next number from a
 * shared atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The other roles of AttachmentFunction (kotlin-reflect's rendering of a type projection and its
 * type registry's id counter), library internals whose types no class holds.
 */
public final class AttachmentFunction extends Lambda implements Function1 {
    public final Object context;
    public final int mode;

    public AttachmentFunction(int mode, Object context) {
        super(1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TypeProjection it = (TypeProjection) obj;
                CheckUtils.checkParameter("it", it);
                // A nullable projection renders as the star "*" without its type being read.
                if (it.isNullable()) {
                    return "*";
                }
                TypeArgumentHolder type = it.getType();
                CheckUtils.checkExpression("getType(...)", type);
                String rendered = ((TypeRenderer) this.context).renderType(type);
                // Invariant projections show only the rendered type. Others are prefixed by the
                // scope's string form and a space.
                return it.getScope() == TypeScope.INVARIANT ? rendered : it.getScope() + " " + rendered;
            default:
                CheckUtils.checkParameter("it", (String) obj);
                // getAndIncrement returns the value from before the increment, so each call gets a
                // distinct number, even across threads.
                return ((AtomicInteger) ((ValueSink) this.context).value).getAndIncrement();
        }
    }
}
