/*
 * Expression node for a function call. On every resolve it looks the function up in the scope by
 * name, resolves each argument against the same scope and applies the function to the list of
 * values. The result is cast to T without a check.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the scope's function of this name with the resolved arguments, in source order.
 */
public final class FunctionCall<T> implements Resolver<T> {
    public final String name;
    public final List<Resolver> arguments;

    public FunctionCall(String name, List<Resolver> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final T resolve(ExpressionScope scope) {
        ListConverter2 function = scope.getFunction(name);
        // An unknown function name throws NullPointerException, with a message that holds this
        // expression's toString and the name.
        Preconditions.checkNotNull(function, "Can't evaluate expression '%s'. Function '%s' does not exist!", this, name);
        List values = new ArrayList();
        // Arguments are resolved eagerly and left to right before the function runs; with no
        // arguments the function gets an empty list.
        for (Resolver argument : arguments) {
            values.add(argument.resolve(scope));
        }
        // The cast is unchecked, so a result of the wrong type shows up as ClassCastException only
        // where the caller uses it.
        return (T) function.apply(values);
    }

    public final String toString() {
        // A call to sum with arguments a and b prints as function[sum[a, b]]; the brackets come
        // from the list's own toString.
        return "function[" + name + arguments + "]";
    }
}
