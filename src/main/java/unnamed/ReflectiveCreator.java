/*
 * Creates instances by invoking a static method reflectively, passing it the requested class and
 * the int fixed at construction.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection based implementation of {@link ReflectiveInvoker}.
 */
public final class ReflectiveCreator extends ReflectiveInvoker {

    public final Method method;
    public final int argument;

    public ReflectiveCreator(int argument, Method method) {
        super(0);
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T create(Class<T> modelClass)
            throws IllegalAccessException, InvocationTargetException {
        checkType(modelClass);
        Object[] args = new Object[] { modelClass, argument };
        // The receiver is null because the method is static; anything the method throws arrives
        // wrapped in InvocationTargetException.
        return (T) method.invoke(null, args);
    }
}
