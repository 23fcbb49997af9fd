/*
 * Resolves a name against an expression scope. A variable of that name is applied to an empty
 * argument list and its result is returned; otherwise the name string itself comes back.
 */
package unnamed;

import java.util.Collections;

/**
 * A bare name: the value of the scope's variable of that name, else the name itself (as the
 * parameter id and property arguments of 'reference').
 */
public final class Identifier implements Resolver<Object> {
    public final String name;

    public Identifier(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object resolve(ExpressionScope scope) {
        // A null name resolves to null without touching the scope.
        if (name == null) {
            return null;
        }
        ListConverter2 variable = scope.getVariable(name);
        // For example, "amount" with no such variable in scope resolves to the string "amount".
        return variable != null ? variable.apply(Collections.emptyList()) : name;
    }

    public final String toString() {
        return "identifier[" + name + "]";
    }
}
