/*
 * Expression scope backed by two mutable name maps that callers fill before evaluation.
 */
package unnamed;

import java.util.HashMap;

/**
 * Scope of a template's expressions: the functions and variables they may use.
 */
public class EvaluatorConfig implements ExpressionScope {
    /**
     * Both maps are public and start empty; a lookup of a name that is not present returns null.
     */
    public HashMap<String, ListConverter2> functions = new HashMap<>();
    public HashMap<String, ListConverter2> variables = new HashMap<>();

    @Override
    public ListConverter2 getFunction(String name) {
        return functions.get(name);
    }

    @Override
    public ListConverter2 getVariable(String name) {
        return variables.get(name);
    }
}
