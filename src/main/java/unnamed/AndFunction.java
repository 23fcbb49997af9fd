/*
 * Computes a logical AND over a list argument. The result is Boolean.TRUE only when every element
 * equals Boolean.TRUE.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.List;

/**
 * Логическое И для всех аргументов.
 */
public final class AndFunction implements ListConverter2, Serializable {

    @Override
    public final Object apply(List arguments) {
        Preconditions.checkNotNull(arguments, "Function '%s' expects non null argument list.", AndFunction.class.getSimpleName());
        for (Object argument : arguments) {
            // Any other element stops the loop with FALSE, including null or a non-Boolean such as
            // "true". An empty list yields TRUE.
            if (!Boolean.TRUE.equals(argument)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
