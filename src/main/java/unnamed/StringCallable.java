/*
 * Defers a lookup of the stored string in ValueLookup.instance until call, and returns whatever
 * find gives.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
    public final String value;

    public StringCallable(String string) {
        this.value = string;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return ValueLookup.instance.find(this.value);
    }
}
