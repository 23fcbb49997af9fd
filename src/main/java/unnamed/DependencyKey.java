package unnamed;

import java.lang.annotation.Annotation;

/**
 * A pair consisting of a source-level type and an annotation type.
 * Two keys are equal when both parts match.
 */
public final class DependencyKey<T> {

    /**
     * A default {@link Annotation}, to be used when a {@link DependencyKey} is to be resolved by
     * the source-level type alone.
     */
    public @interface DefaultAnnotation {
    }

    public final Class<T> rawType;
    public final Class<? extends Annotation> annotationType;

    /**
     * Note the order: annotation type first, raw type second. Neither may be null, because equals,
     * hashCode and toString dereference both.
     */
    public DependencyKey(Class<? extends Annotation> annotationType, Class<T> rawType) {
        this.annotationType = annotationType;
        this.rawType = rawType;
    }

    /**
     * Create a {@link DependencyKey} from the source-level type.
     *
     * @param rawType the source-level type
     */
    public static <T> DependencyKey<T> of(Class<T> rawType) {
        return new DependencyKey<T>(DefaultAnnotation.class, rawType);
    }

    /**
     * Determine whether the other object is equal to this key. Both {@link #rawType} and
     * {@link #annotationType} need to match.
     *
     * @param o the object to compare to
     * @return {@code true} if {@link #rawType} and {@link #annotationType} are equal
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof. The class is final, so the two agree.
        if (o != null && getClass() == o.getClass()) {
            DependencyKey<?> that = (DependencyKey<?>) o;
            if (!rawType.equals(that.rawType)) {
                return false;
            }
            return annotationType.equals(that.annotationType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = rawType.hashCode();
        // Hashes the same two fields that equals compares, so equal keys always hash equally.
        result = 31 * result + annotationType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        Class<?> rawType = this.rawType;
        Class<? extends Annotation> annotationType = this.annotationType;
        // Keys built by of() print as the bare class name. Others print as "@Annotation Type".
        if (annotationType == DefaultAnnotation.class) {
            return rawType.getName();
        } else {
            return '@' + annotationType.getName() + ' ' + rawType.getName();
        }
    }
}
