/*
 * Walks a condition expression tree and records the parameter ids it reads, in first-seen order
 * and without duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the parameters a condition expression reads.
 */
public final class DependencyGraph {

    public final Set<String> ids = new LinkedHashSet<>();

    /**
     * Adds the parameters the expression reads: its identifiers and the parameters whose
     * properties it reads, through the arguments of its function calls.
     */
    public void collect(Resolver expression) {
        if (expression instanceof Identifier) {
            ids.add(((Identifier) expression).name);
        } else if (expression instanceof PropertyReferenceExpression) {
            // A property reference contributes its parameterId, not the property's name.
            ids.add(((PropertyReferenceExpression) expression).parameterId);
        } else if (expression instanceof FunctionCall) {
            for (Resolver argument : ((FunctionCall<?>) expression).arguments) {
                collect(argument);
            }
        }
    }
}
