/*
 * Describes a plain Java class as a type key: the class itself is the Java type, there are no
 * annotations, and the primitive kind is looked up from the class name.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

public final class ClassTypeInfo extends TypeBasedKey implements PrimitiveTypeDescriptor {

    public final Class<?> rawClass;
    public final EmptyList annotations;

    public ClassTypeInfo(Class<?> klass) {
        rawClass = klass;
        annotations = EmptyList.INSTANCE;
    }

    @Override
    public Type getJavaType() {
        return rawClass;
    }

    @Override
    public PrimitiveKind getClassId() {
        // void gives null instead of being looked up by name.
        return Intrinsics.areEqual(rawClass, Void.TYPE) ? null : JvmPrimitiveKind.fromName(rawClass.getName()).getKind();
    }

    @Override
    public Collection<AnnotationDescriptor> getAnnotations() {
        return annotations;
    }

}
