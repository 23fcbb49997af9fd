/*
 * Abstract base for annotation handlers that need a PermissionManager and an InjectorRegistry. It
 * passes the annotation class up to AnnotationHandlerBase and rejects null collaborators at
 * construction.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;

public abstract class AnnotatedTypeRegistry<T extends Annotation>
    extends AnnotationHandlerBase<T> {

    public final PermissionManager defaultRegistry;
    public final InjectorRegistry groupHolder;

    public AnnotatedTypeRegistry(
        final Class<T> annotationClass,
        final PermissionManager defaultRegistry,
        final InjectorRegistry groupHolder
    ) {
        super(annotationClass);

        // Guava's checkNotNull throws NullPointerException with the given message, so no subclass
        // can be built with either dependency missing.
        Preconditions.checkNotNull(defaultRegistry, "defaultRegistry must be not null!");
        Preconditions.checkNotNull(groupHolder, "groupHolder must be not null!");

        this.defaultRegistry = defaultRegistry;
        this.groupHolder = groupHolder;
    }
}
