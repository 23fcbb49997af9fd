/*
 * Deprecated expression that names a parameter's property as @parameterId.property. It resolves by
 * calling the scope's function registered as reference with the two-item list of parameterId and
 * property.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.regex.Pattern;

@Deprecated
public final class PropertyReferenceExpression<T> implements Resolver<T> {
    public static final Pattern REFERENCE_PATTERN = Pattern.compile("");
    public final String parameterId;
    public final String property;

    public PropertyReferenceExpression(String parameterId, String property) {
        Preconditions.checkNotNull(parameterId, "parameterId must not be null!");
        Preconditions.checkNotNull(parameterId, "property must not be null!");
        this.parameterId = parameterId;
        this.property = property;
    }

    @Override
    public final String getName() {
        return "@" + this.parameterId + "." + this.property;
    }

    /**
     * When the scope has no reference function, checkNotNull fails with a message naming this
     * expression. The function's result is cast to T without a check, so a wrong type surfaces
     * only at the caller.
     */
    @Override
    public final T resolve(ExpressionScope context2) {
        ListConverter2 function = context2.getFunction("reference");
        Preconditions.checkNotNull(function, "Can't evaluate expression '%s'. Function '%s' does not exist!", getName(), "reference");
        return (T) function.apply(Arrays.asList(new Object[]{this.parameterId, this.property}));
    }

    public final String toString() {
        return "property[" + getName() + "]";
    }
}
