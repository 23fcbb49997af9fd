/*
 * Function reference of arity one standing for ReflectedMethod's constructor that takes a
 * java.lang.reflect.Method. invoke casts its argument to Method, checks it, and wraps it in a new
 * ReflectedMethod, while owner, name and JVM signature describe that constructor.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ConstructorMethodReference extends FunctionReference implements Function1 {
    public static final ConstructorMethodReference INSTANCE = new ConstructorMethodReference(1);

    public ConstructorMethodReference(int arity) {
        super(arity);
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionHolder.provider.getOwner(ReflectedMethod.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object invoke(Object p0) {
        Method method = (Method) p0;
        Intrinsics.checkNotNullParameter("p0", method);
        return new ReflectedMethod(method);
    }
}
