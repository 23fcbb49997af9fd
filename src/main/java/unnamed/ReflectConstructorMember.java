/*
 * Wraps a reflected constructor. O returns it, C wraps each of its type parameters in a cm0, and m
 * builds its parameter list for P from the generic parameter types, their matching annotation
 * arrays and the varargs flag.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public final class ReflectConstructorMember extends Wl0 implements PS {

    public final Constructor<?> member;

    public ReflectConstructorMember(Constructor<?> constructor) {
        PR.f("member", constructor);
        this.member = constructor;
    }

    @Override
    public final ArrayList C() {
        TypeVariable<?>[] typeParameters = this.member.getTypeParameters();
        PR.e("getTypeParameters(...)", typeParameters);
        // Presized to the number of type parameters and filled in getTypeParameters order.
        ArrayList arrayList = new ArrayList(typeParameters.length);
        for (TypeVariable<?> typeVariable : typeParameters) {
            arrayList.add(new cm0(typeVariable));
        }
        return arrayList;
    }

    @Override
    public final Member O() {
        return this.member;
    }

    @Override
    public final List<LT> m() {
        Constructor<?> constructor = this.member;
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        PR.c(genericParameterTypes);
        if (genericParameterTypes.length == 0) {
            // With no generic parameter types, GC.l is returned before any annotations are read.
            return GC.l;
        }
        Class<?> declaringClass = constructor.getDeclaringClass();
        // constructors of inner classes take the outer instance as an extra first parameter
        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
            // The bounds 1 and length exclude index 0, the outer-instance slot.
            genericParameterTypes = (Type[]) J01.l(genericParameterTypes, 1, genericParameterTypes.length);
        }
        Annotation[][] annotations = constructor.getParameterAnnotations();
        // Fewer annotation arrays than types cannot be paired one to one, so the signature is
        // rejected with IllegalStateException.
        if (annotations.length < genericParameterTypes.length) {
            throw new IllegalStateException("Illegal generic signature: " + constructor);
        }
        if (annotations.length > genericParameterTypes.length) {
            // Extra annotation arrays are trimmed from the front so the last ones line up with the
            // types; with 3 arrays and 2 types the bounds are 1 and 3.
            annotations = (Annotation[][]) J01.l(annotations, annotations.length - genericParameterTypes.length, annotations.length);
        }
        return P(genericParameterTypes, annotations, constructor.isVarArgs());
    }
}
