/*
 * Function object that wraps a reflective Constructor in a new Rl0. u is a shared instance, and d,
 * f and getName describe the Rl0 constructor it calls.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class Jl0 extends iK implements yJ {
    public static final Jl0 u = new Jl0(1);

    public Jl0(int i) {
        super(i);
    }

    @Override
    public final EV d() {
        return lm0.a.b(Rl0.class);
    }

    @Override
    public final String f() {
        return "<init>(Ljava/lang/reflect/Constructor;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final Object o(Object obj) {
        Constructor constructor = (Constructor) obj;
        PR.f("p0", constructor);
        return new Rl0(constructor);
    }
}
