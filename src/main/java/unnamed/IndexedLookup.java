/*
 * Resolves an integer index to an Entry. An entry found in the optional override map wins;
 * otherwise the fallback array is read if the index is in range, and anything else yields
 * Entry.EMPTY. Overrides are checked before the bounds, so they can serve indices outside the
 * array. With three fallbacks, index 3 or -1 gives EMPTY unless it is overridden.
 */
package unnamed;

import java.util.Map;

public final class IndexedLookup
    extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1
{
    public final OverrideMap overrides;
    public final Entry[] fallback;

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        Map<Integer, Entry> map = this.overrides != null ? this.overrides.entries : null;
        Entry entry = null;
        if (map != null) {
            entry = map.get(index);
            if (entry != null) {
                return entry;
            }
        }
        if (0 <= index) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fallback, "<this>");
            Entry[] fallback = this.fallback;
            if (index <= (fallback.length - 1)) {
                return fallback[index];
            }
        }
        return Entry.EMPTY;
    }

    public IndexedLookup(
            OverrideMap config, Entry[] descriptors) {
        super(1);
        this.overrides = config;
        this.fallback = descriptors;
    }
}
