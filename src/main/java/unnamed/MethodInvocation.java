/*
 * Calls a reflected method on a fixed owner, dropping leading arguments when the method takes
 * fewer than were given. Access checks are turned off before each call. Reflection failures become
 * IllegalStateException, carrying the method's own exception when the method itself throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Answers by calling the method on its owner. A method that takes fewer parameters than the
 * arguments given gets the last ones (an activity result method may take only the data, or
 * nothing).
 */
public class MethodInvocation implements StubAnswer {

    public final Method method;

    public final Object owner;

    public MethodInvocation(Method method, Object owner) {
        this.method = method;
        this.owner = owner;
    }

    @Override
    public Object answer(Object... args) {
        int count = method.getParameterTypes().length;
        // Keeps the last count arguments; e.g. args (requestCode, resultCode, data) with a
        // one-parameter method gives copyOfRange(args, 2, 3), so only data is passed, and a method
        // with no parameters gets an empty array. If the method takes more parameters than args
        // holds, the start index is negative and copyOfRange throws.
        Object[] methodArgs = Arrays.copyOfRange(args, args.length - count, args.length);
        try {
            method.setAccessible(true);
            // When the kept arguments don't match the parameter types, invoke throws
            // IllegalArgumentException, which the catches below don't handle.
            return method.invoke(owner, methodArgs);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't invoke method '" + method.getName() + "' of " + owner.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped, so the IllegalStateException carries the method's own
            // exception rather than the reflective wrapper.
            throw new IllegalStateException("Method '" + method.getName() + "' of " + owner.getClass().getName() + " failed", e.getCause());
        }
    }
}
