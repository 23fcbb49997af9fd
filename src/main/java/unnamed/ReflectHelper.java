/*
 * A single static helper wraps Method.invoke so that callers face no checked exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls methods found by reflection.
 */
public final class ReflectHelper {

    private ReflectHelper() {
    }

    /**
     * Invokes the method on the target; an exception thrown by the method reaches the caller
     * unchanged when unchecked, otherwise wrapped.
     */
    public static Object invoke(Object target, Method method, Object[] args) {
        try {
            // setAccessible lets private methods be called. It changes the Method object itself,
            // so later plain invokes on it are not blocked by access checks either.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping makes a reflected call fail the same way a direct call would; for
            // example, an IllegalArgumentException thrown inside the method arrives as itself.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked exception from the method becomes the cause of an IllegalStateException.
            throw new IllegalStateException("Method '" + method.getName() + "' failed.", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't invoke method '" + method.getName() + "'.", e);
        }
    }
}
