/*
 * Identifies a class by its java.lang.Class alone: equality and hash code follow the wrapped
 * class, and the constructor's name argument is not stored.
 */
package unnamed;

/**
 * Implementation of {@link KClassProvider} in terms of Java reflection API.
 */
public final class ClassReference implements KClassProvider {
    public final Class<?> kClass;

    public ClassReference(String name, Class jClass) {
        Preconditions.checkParameter("jClass", jClass);
        kClass = jClass;
    }

    @Override
    public final Class<?> getJavaClass() {
        return kClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassReference && Preconditions.areEqual(getJavaClass(), ((ClassReference) obj).getJavaClass());
    }

    @Override
    public final int hashCode() {
        return getJavaClass().hashCode();
    }

    @Override
    public final String toString() {
        // Prints the Class's own toString with a fixed note appended, e.g. "class java.lang.String
        // (Kotlin reflection is not available)".
        return getJavaClass().toString() + " (Kotlin reflection is not available)";
    }
}
