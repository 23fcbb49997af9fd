/*
 * Serves as a key whose identity is exactly its Java type. equals and hashCode use only
 * getJavaType, so keys of different subclasses with the same type are equal. findAnnotation scans
 * getAnnotations in order and returns the first entry whose class key converts to the given
 * qualified name, or null if none does.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class TypeBasedKey implements AnnotationHolder {

    public abstract Type getJavaType();

     @Override
     public AnnotationEntry findAnnotation(QualifiedName fqName) {
         NullChecks.checkParameter("fqName", fqName);
         Iterator it = ((Iterable) getAnnotations()).iterator();
         while (it.hasNext()) {
             Object next = it.next();
             if (NullChecks.areEqual(((AnnotationEntry) next).getClassKey().toQualifiedName(), fqName)) {
                 return (AnnotationEntry) next;
             }
         }
         return null;
     }

     @Override
    public final boolean equals(Object other) {
        return (other instanceof TypeBasedKey) && NullChecks.areEqual(getJavaType(), ((TypeBasedKey) other).getJavaType());
    }

     @Override
    public final int hashCode() {
        // getJavaType must not return null here, or hashCode throws.
        return getJavaType().hashCode();
    }

     @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}
