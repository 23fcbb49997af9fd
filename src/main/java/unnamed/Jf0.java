/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and does nothing when no such method was found. The nested class looks the method up
 * once, during its static initialization, and every call to a() reuses the result.
 */
package unnamed;

import java.lang.reflect.Method;

public class Jf0 {
    public void a(Throwable cause, Throwable exception) {
        try {
            PR.f("cause", cause);
            PR.f("exception", exception);
            Method method = a.a;
            // A null method means the lookup found no match, and the call is skipped silently.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown as it is; the generic cast lets checked
            // exceptions pass without a throws clause.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class a {
        public static final Method a;

        static {
            Method method;
            Class parameterType;
            Method[] methods = Throwable.class.getMethods();
            PR.c(methods);
            int length = methods.length;
            int i = 0;
            // Stops at the first public method for which PR.a accepts the name "addSuppressed" and
            // a sole parameter type of Throwable; a method with any other parameter count is
            // passed over.
            while (true) {
                method = null;
                if (i < length) {
                    method = methods[i];
                    if (PR.a(method.getName(), "addSuppressed")) {
                        Class[] parameterTypes = method.getParameterTypes();
                        PR.e("getParameterTypes(...)", parameterTypes);
                        if (parameterTypes.length == 1) {
                            parameterType = parameterTypes[0];
                        } else {
                            parameterType = null;
                        }
                        if (PR.a(parameterType, Throwable.class)) {
                            break;
                        }
                    }
                    i++;
                } else {
                    method = null;
                    break;
                }
            }
            a = method;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                } else if (PR.a(methods[i2].getName(), "getSuppressed")) {
                    break;
                } else {
                    i2++;
                }
            }
        }
    }
}
