/*
 * Wraps a live Java annotation as a reflection-based annotation model. Arguments are read by
 * invoking each method declared on the annotation's type. Each result is wrapped in a typed
 * argument object named after its method. Identity follows the wrapped annotation instance rather
 * than its values, so two wrappers are equal only when they hold the same object.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ReflectAnnotation extends ReflectElement implements AnnotationModel {
    public final Annotation annotation;

    public ReflectAnnotation(Annotation annotation) {
        Preconditions.requireParameter("annotation", annotation);
        this.annotation = annotation;
    }

    @Override
    public final ArrayList getArguments() {
        try {
            Class annotationType = Preconditions2.javaClassOf(Preconditions2.annotationClassOf(annotation));
            // An annotation type's declared methods are its elements, so each yields exactly one
            // argument and the list is sized to that count.
            Method[] declaredMethods = annotationType.getDeclaredMethods();
            Preconditions.requireValue("getDeclaredMethods(...)", declaredMethods);
            ArrayList arrayList = new ArrayList(declaredMethods.length);

            for (Method method : declaredMethods) {
                // Annotation element methods take no parameters, so a null argument array is
                // passed.
                Object value = method.invoke(annotation, null);
                Preconditions.requireValue("invoke(...)", value);
                PropertyName name = PropertyName.identifier(method.getName());
                Class<?> cls = value.getClass();
                List classes = ReflectClassUtils.classes;
                // The checks run in order: enum, nested annotation, object array, class, then
                // anything else as a literal. For example, a String or int element becomes a
                // LiteralArgument, and an int[] also falls through to literal because it is not an
                // Object[].
                arrayList.add(Enum.class.isAssignableFrom(cls) ? new EnumArgument(name, (Enum) value) : value instanceof Annotation ? new NestedAnnotationArgument(name, (Annotation) value) : value instanceof Object[] ? new ArrayArgument(name, (Object[]) value) : value instanceof Class ? new ClassArgument(name, (Class) value) : new LiteralArgument(name, value));
            }

            return arrayList;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final ClassIdentifier getClassId() {
        return ReflectClassUtils.getClassId(Preconditions2.javaClassOf(Preconditions2.annotationClassOf(annotation)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares references rather than using Annotation.equals, which keeps it consistent with
        // the identity-based hash below.
        return (obj instanceof ReflectAnnotation) && annotation == ((ReflectAnnotation) obj).annotation;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(annotation);
    }

    @Override
    public final ReflectedClass getClassReference() {
        return new ReflectedClass(Preconditions2.javaClassOf(Preconditions2.annotationClassOf(annotation)));
    }

    @Override
    public final String toString() {
        return ReflectAnnotation.class.getName() + ": " + annotation;
    }

    /**
     * The generic cast lets a checked throwable escape without a throws clause; the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
