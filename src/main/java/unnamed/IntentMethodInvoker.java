/*
 * Adapts a fixed (int, int, Intent) argument triple to a target method that declares a subset of
 * those parameters. The parameter types are captured once in the constructor. answer uses their
 * count and types to pick which arguments to forward to MethodInvocation.answer.
 */
package unnamed;

import android.content.Intent;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A {@link MethodInvocation} that passes the subset of the (int, int, Intent) arguments matching the method's parameters.
 */
public final class IntentMethodInvoker extends MethodInvocation {

     public final  Class<?>[] parameterTypes;

     public IntentMethodInvoker(Method method, Object holder) {
          super(method, holder);
          this.parameterTypes = method.getParameterTypes();
     }

    /**
     * Accepts both primitive int and boxed Integer parameters.
     */
    public static boolean isIntType(Class type) {
          return type == Integer.TYPE || type == Integer.class;
     }

    @Override
    public final Object answer(Object... params) {
        // All three arguments are cast before the signature check. So params must always hold two
        // Integers and an Intent, even for a method with no parameters.
        int param1 = ((Integer) params[0]).intValue();
        int param2 = ((Integer) params[1]).intValue();
        Intent param3 = (Intent) params[2];
        int length = this.parameterTypes.length;
        if (length == 0) {
            return super.answer();
        } else if (length == 1) {
            if (isIntType(this.parameterTypes[0])) {
                // A single int parameter gets the second argument: for (7, -1, data) it receives
                // -1.
                return super.answer(param2);
            }
            if (this.parameterTypes[0] == Intent.class) {
                return super.answer(param3);
            }
            throw new IllegalArgumentException("Illegal method signature " + Arrays.toString(this.parameterTypes) + ", expected (int, int, Intent); (int, Intent); (int, int); (int); (Intent) or without parameters");
        } else if (length == 2) {
            if (isIntType(this.parameterTypes[0]) && isIntType(this.parameterTypes[1])) {
                return super.answer(param1, param2);
            }
            if (isIntType(this.parameterTypes[0]) && this.parameterTypes[1] == Intent.class) {
                // (int, Intent) also drops the first int, so (7, -1, data) becomes (-1, data).
                return super.answer(param2, param3);
            }
            throw new IllegalArgumentException("Illegal method signature " + Arrays.toString(this.parameterTypes) + ", expected (int, int, Intent); (int, Intent); (int, int); (int); (Intent) or without parameters");
        } else if (length == 3) {
            // Three parameters receive the arguments unchanged, without their types being checked.
            return super.answer(params);
        } else {
            throw new IllegalArgumentException("Illegal method signature " + Arrays.toString(this.parameterTypes) + ", expected (int, int, Intent); (int, Intent); (int, int); (int); (Intent) or without parameters");
        }
    }
}
