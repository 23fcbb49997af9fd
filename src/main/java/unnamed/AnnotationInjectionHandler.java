/*
 * Routes each injection annotation to the processor registered for its annotation type. The
 * constructor fills the injectors map with four processors, and all of them share the same
 * permission manager and one InjectorRegistry. inject looks up the processor by annotation type
 * and hands it the target object, the annotated element, the annotation, and the request's binding
 * context and registry. sortAnnotations reorders a list so that PrimaryInjection annotations come
 * before the rest.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnnotationInjectionHandler extends AnnotationHandler {
    public final InjectorRegistry injectorRegistry;
    /**
     * Keyed by annotation type; an annotation whose type has no entry makes inject throw.
     */
    public Map<Class, AnnotatedTypeRegistry> injectors;
    public final PermissionManager permissionManager;

    public AnnotationInjectionHandler(PermissionManager permissionManager, PermissionMessageRegistry permissionMessageRegistry) {
        super(AnnotationTypeMarker.class);
        HashMap hashMap = new HashMap();
        // A null manager throws NullPointerException here, before any processor is built;
        // permissionMessageRegistry is not checked.
        Preconditions.checkNotNull(permissionManager, "permissionManager must be not null!");
        this.permissionManager = permissionManager;
        this.injectorRegistry = new InjectorRegistry();
        this.injectors = hashMap;
        hashMap.put(PermissionCheck.class, new PermissionResultProcessor(PermissionCheck.class, permissionManager, this.injectorRegistry));
        this.injectors.put(PrimaryInjection.class, new PrimaryInjectionProcessor(PrimaryInjection.class, permissionManager, this.injectorRegistry));
        this.injectors.put(PermissionRequirement.class, new PermissionRequirementProcessor(PermissionRequirement.class, permissionManager, this.injectorRegistry));
        this.injectors.put(PermissionMessage.class, new PermissionAnnotationHandler(permissionManager, this.injectorRegistry, permissionMessageRegistry));
    }

    @Override // unnamed.AnnotationHandler
    public final void inject(Object obj, AnnotatedElement annotatedElement, Annotation annotation, InjectionRequest request) {
        // annotationType() is used because an annotation instance's own class is a runtime proxy,
        // not the annotation interface.
        AnnotatedTypeRegistry annotatedTypeRegistry = this.injectors.get(annotation.annotationType());
        Preconditions.checkNotNull(annotatedTypeRegistry, "Injection annotation '%s' has no corresponding injector!", annotation.getClass().getName());
        annotatedTypeRegistry.process(obj, annotatedElement, annotation, request.bindingContext, request.registry);
    }

    @Override // unnamed.AnnotationHandler
    public final List<Annotation> sortAnnotations(List<Annotation> list) {
        // Sorts in place and returns the same list. Collections.sort is stable, so annotations the
        // comparator ties keep their order; for example, [A, Primary, B] becomes [Primary, A, B].
        Collections.sort(list, new AnnotationPriorityComparator());
        return list;
    }

    /** Puts {@link PrimaryInjection} annotations first. */
    public static final class AnnotationPriorityComparator implements Comparator<Annotation> {
        @Override
        public final int compare(Annotation annotation, Annotation annotation2) {
            if (annotation instanceof PrimaryInjection) {
                return -1;
            }
            if (annotation2 instanceof PrimaryInjection) {
                return 1;
            }
            return 0;
        }
    }
}
