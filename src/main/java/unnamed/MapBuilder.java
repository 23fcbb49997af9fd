/*
 * Static helpers for reading from and building maps out of Pair5 entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class MapBuilder {
    /**
     * Returns the value for k; for an AnnotatedMap it returns its snapshot and ignores the key.
     */
    public static <K, V> V getValue(Map<K, ? extends V> map, K k) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof AnnotatedMap) {
            return (V) ((AnnotatedMap) map).snapshot();
        }
        V v = map.get(k);
        // A key that is present with a null value returns null; only an absent key throws.
        if (v != null || map.containsKey(k)) {
            return v;
        }
        throw new NoSuchElementException("Key " + k + " is missing in the map.");
    }

    /**
     * With no pairs, returns the immutable empty map; otherwise a LinkedHashMap sized by
     * mapCapacity that keeps the pairs in argument order.
     */
    public static <K, V> Map<K, V> mapOf(Pair5<? extends K, ? extends V>... pair5Arr) {
        int length = pair5Arr.length;
        Map map = Collections.emptyMap();
        if (length <= 0) {
            return map;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(pair5Arr.length));
        putAllPairs(linkedHashMap, pair5Arr);
        return linkedHashMap;
    }

    public static final void putAllPairs(HashMap hashMap, Pair5[] pair5Arr) {
        for (Pair5 pair5 : pair5Arr) {
            // Later pairs overwrite earlier ones with the same key: (a,1),(a,2) leaves a=2.
            hashMap.put(pair5.first, pair5.second);
        }
    }

    /**
     * With 0 pairs, returns the immutable empty map; with 1, an immutable singleton map; with
     * more, a mutable LinkedHashMap in list order. Callers must not assume they can modify the
     * result.
     */
    public static Map toMap(ArrayList arrayList) {
        Map map = Collections.emptyMap();
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(arrayList.size()));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair5 pair5 = (Pair5) it.next();
                    linkedHashMap.put(pair5.first, pair5.second);
                }
                return linkedHashMap;
            }
            Pair5 pair5 = (Pair5) arrayList.get(0);
            return Collections.singletonMap(pair5.first, pair5.second);
        }
        return map;
    }
}
