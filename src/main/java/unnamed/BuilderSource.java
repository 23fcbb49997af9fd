/*
 * Array holder that can also be called as a no-argument function yielding a V, and hands out a
 * supplier of the same dual shape.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface BuilderSource<V> extends ArrayHolder<V>, Function0<V> {

    interface BuilderSourceSupplier<V> extends ArrayHolder.Builder<V>, Function0<V> {
    }

    BuilderSourceSupplier<V> supplier();
}
