/*
 * Implements two list-argument functions picked by kind: 0 is extract, which reads the value at
 * the path given as second argument from the first argument. Any other kind is upper, which
 * upper-cases a single string. Argument counts and types are checked with Preconditions, and a
 * null subject gives null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;

public final class StringFunction implements ListConverter2, Serializable {
    public final int kind;

    public StringFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(List list) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull(list, "Function 'extract' expects two arguments. Got: null");
                Preconditions.checkArgument(list.size() == 2, "Wrong number of arguments. Function 'extract' expects two parameters. Got: %d ", list.size());
                Preconditions.checkArgument(list.get(1) instanceof String, "Function 'extract' expects string second argument. Got: %s ", list.get(1).getClass());
                Object obj = list.get(0);
                String path = (String) list.get(1);
                // A null subject is allowed and returns before the path lookup.
                if (obj == null) {
                    return null;
                }
                return FieldPathAccessor.getPathValue(path, obj);
            default:
                Preconditions.checkNotNull(list, "Function 'upper' expects single string argument. Got: null");
                Preconditions.checkArgument(list.size() == 1, "Wrong number of arguments. Function 'upper' expects single parameter. Got: %d ", list.size());
                Object obj2 = list.get(0);
                if (obj2 != null) {
                    Preconditions.checkArgument(obj2 instanceof String, "Function 'upper' expects string first argument. Got: %s ", obj2.getClass());
                }
                Object obj3 = list.get(0);
                if (obj3 == null) {
                    return null;
                }
                // Upper-casing uses the default locale, so ["abc"] gives "ABC".
                return ((String) obj3).toUpperCase();
        }
    }
}
