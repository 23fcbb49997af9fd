/*
 * Layered expression scope: functions always come from the parent ComputeContext, while variables
 * are looked up in the local map first.
 */
package unnamed;

import java.util.HashMap;

/**
 * A scope on top of the step's scope: its own variables hide the step's, functions come from the
 * step.
 */
public final class ExpressionContext implements ExpressionScope {
    public final ComputeContext parent;
    public final HashMap<String, ListConverter2> variables = new HashMap<>();

    public ExpressionContext(ComputeContext parent) {
        this.parent = parent;
    }

    @Override
    public ListConverter2 getFunction(String name) {
        return parent.getFunction(name);
    }

    @Override
    public ListConverter2 getVariable(String name) {
        // A local name hides the parent's, so with "x" in both, the local one is returned. A name
        // missing locally, or mapped to null, falls back to the parent.
        ListConverter2 variable = variables.get(name);
        return variable != null ? variable : parent.getVariable(name);
    }
}
