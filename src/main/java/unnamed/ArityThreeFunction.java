/*
 * A Kotlin three-argument function object that ignores all its arguments and returns Unit;
 * INSTANCE is a shared copy built with arity 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ArityThreeFunction extends Lambda implements Function3 {
    
    public static final ArityThreeFunction INSTANCE = 
            new ArityThreeFunction(3);

    public ArityThreeFunction(int value) {
        super(value);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }
}
