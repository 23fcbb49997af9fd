/*
 * Expression function that reads its arguments as condition/value pairs and returns the value that
 * follows the first condition equal to Boolean.TRUE. A trailing unpaired argument acts as the
 * default; conditions that are not Boolean.TRUE, such as strings, count as false.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class CoalesceFunction implements ListConverter2, Serializable {

    @Override
    public final Object apply(List list) {
        if (list == null) {
            Preconditions.checkNotNull(list, "Function '%s' expects non null argument list.", CoalesceFunction.class.getSimpleName());
        }
        // Fewer than two arguments is rejected, even though a single default would otherwise be
        // returnable.
        if (list.size() < 2) {
            throw new ExpressionException(String.format("Function '%s' expects at least 2 arguments, got: %d", CoalesceFunction.class.getSimpleName(), list.size()));
        }
        Iterator iterator = list.iterator();
        // Reads two items per pass. For example, [false, a, true, b, c] returns b, [false, a, c]
        // returns c, and [false, a, false, b] has no default and throws.
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (!iterator.hasNext()) {
                return o;
            }
            Object o1 = iterator.next();
            if (Boolean.TRUE.equals(o)) {
                return o1;
            }
        }
        throw new ExpressionException("Can't return value. All conditions are false and no default value is specified.");
    }
}
