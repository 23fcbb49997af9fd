/*
 * Compares the two elements of a two-item argument list and treats them as equal when they are the
 * same object, equal by equals, or give the same text from String.valueOf.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;

public final class EqualsFunction implements ListConverter2, Serializable {
    @Override
    public Object apply(List result) {
        Preconditions.checkNotNull("Function '%s' expects non null argument list.", EqualsFunction.class.getSimpleName());
        Preconditions.checkState(result.size() == 2, "Function '%s' expects two arguments. Got: %d.",
            EqualsFunction.class.getSimpleName(), result.size());

        Object arg1 = result.get(0);
        Object arg2 = result.get(1);

        if (arg1 == arg2) return true;
        else if (arg1 != null && arg1.equals(arg2)) return true;

        // This is the fallback on text, so Integer 1 and the string "1" compare equal here. A
        // single null still differs from any value, because only s1 and s2 both being null would
        // match.
        String s1 = arg1 == null ? null : String.valueOf(arg1);
        String s2 = arg2 == null ? null : String.valueOf(arg2);

        return s1 == s2 || s1 != null && s1.equals(s2);
    }
}
