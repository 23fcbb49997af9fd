/*
 * Annotation-loading storage holding three maps keyed by ClassKey2: one of lists of A and two of C
 * values. The maps are kept exactly as passed in.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TypeMappingTables<A, C> extends AnnotationLoader.Storage<A> {
    public final Map<ClassKey2, List<A>> itemsByKey;
    public final Map<ClassKey2, C> valuesByKey;
    public final Map<ClassKey2, C> extraValuesByKey;

    public TypeMappingTables(HashMap items, HashMap values, HashMap extraValues) {
        this.itemsByKey = items;
        this.valuesByKey = values;
        this.extraValuesByKey = extraValues;
    }
}
