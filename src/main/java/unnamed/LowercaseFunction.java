/*
 * Lower-cases the single argument of a one-element list and passes a null argument through as
 * null. A null list, any other argument count, or a non-string argument fails a Guava precondition
 * check.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;

public final class LowercaseFunction implements ListConverter2, Serializable {
    @Override
    public final Object apply(List functionArgs) {
        Preconditions.checkNotNull(functionArgs, "Function 'upper' expects single string argument. Got: null");
        Preconditions.checkArgument(functionArgs.size() == 1, "Wrong number of arguments. Function 'upper' expects single parameter. Got: %d ", functionArgs.size());
        Object firstArg = functionArgs.get(0);
        if (firstArg != null) {
            Preconditions.checkArgument(firstArg instanceof String, "Function 'upper' expects string first argument. Got: %s ", firstArg.getClass());
        }
        Object firstArgLowercase = functionArgs.get(0);
        // String.toLowerCase with no argument uses the default locale.
        return firstArgLowercase != null ? ((String) firstArgLowercase).toLowerCase() : null;
    }

}
