/*
 * Topologically sorts parameter metadata by the dependencies nodeAdapter reports, using
 * depth-first visits. ordered is both the result and the record of finished parameters, while
 * visiting holds the chain currently being followed; meeting a parameter again on that chain means
 * a cycle.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Orders the parameters of a step for computing their expressions.
 */
public final class FilterUtils {

    private FilterUtils() {
    }

    /**
     * Returns the given parameters so that each one comes after the parameters its expressions
     * read (nodeAdapter.filterParameters); the given order is kept where no dependency decides it.
     *
     * @throws ConfigException when the expressions depend on each other in a cycle
     */
    public static ArrayList<ParameterMetaMto> filter(Collection<ParameterMetaMto> parameters, OperationFormBinding nodeAdapter) {
        ArrayList<ParameterMetaMto> ordered = new ArrayList<>();
        HashSet<ParameterMetaMto> visiting = new HashSet<>();
        for (ParameterMetaMto parameter : parameters) {
            visit(parameter, parameters, nodeAdapter, visiting, ordered);
        }
        return ordered;
    }

    private static void visit(ParameterMetaMto parameter, Collection<ParameterMetaMto> parameters, OperationFormBinding nodeAdapter,
                              HashSet<ParameterMetaMto> visiting, ArrayList<ParameterMetaMto> ordered) {
        // An already placed parameter is skipped, which keeps each parameter in the result once
        // even when several others depend on it.
        if (ordered.contains(parameter)) {
            return;
        }
        if (!visiting.add(parameter)) {
            throw new ConfigException("Cyclic dependency of parameter " + parameter.getId());
        }
        List<ParameterMetaMto> dependencies = nodeAdapter.filterParameters(parameter);
        for (ParameterMetaMto dependency : dependencies) {
            // A self dependency is ignored rather than reported as a cycle, and dependencies
            // outside the given collection are neither visited nor added. Example: for [A, B]
            // where A reads B, visiting A first visits B, so the result is [B, A].
            if (dependency != parameter && parameters.contains(dependency)) {
                visit(dependency, parameters, nodeAdapter, visiting, ordered);
            }
        }
        // Removing the parameter keeps visiting limited to the chain still being followed before
        // the parameter is marked finished.
        visiting.remove(parameter);
        ordered.add(parameter);
    }
}
