/*
 * Maps Kotlin reflection objects to Java ones: a property through the javaField value of its
 * KPropertyImpl, a function through the member of its caller's method wrapper. Both return null
 * when no implementation or matching member is found.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ReflectionMappingKt {

    public static final Field getJavaField(KProperty<?> kProperty) {
        Intrinsics.checkNotNullArgument("<this>", kProperty);
        KPropertyImpl p = ReflectProperties.toPropertyImpl(kProperty);
        return p != null ? (Field) p.javaField.getValue() : null;
    }

    public static final Method getJavaMethod(KFunction<?> kFunction) {
        Intrinsics.checkNotNullArgument("<this>", kFunction);
        FunctionCaller caller = ReflectProperties.toCallableImpl(kFunction);
        Member c = null;
        JavaMethodWrapper wrapper = null;
        if (caller != null) {
            wrapper = caller.getMethodWrapper();
            if (wrapper != null) {
                c = wrapper.getMember();
            }
            Member member = c;

            // A member that is not a Method, such as a constructor, also yields null.
            if (member instanceof Method) {
                Method method = (Method) member;
                return method;
            }
        }
        return null;
    }
}
