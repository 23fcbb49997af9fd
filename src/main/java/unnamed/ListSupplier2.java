/*
 * A Kotlin zero-argument function that returns the list given at construction; every invoke yields
 * that same list instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ListSupplier2 extends Lambda implements Function0 {
    public final List items;

    public ListSupplier2(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.items;
    }
}
