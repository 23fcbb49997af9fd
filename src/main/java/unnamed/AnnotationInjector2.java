/*
 * Dispatches each injection annotation to the handler registered for its annotation type in the
 * injectors map, and orders annotations so ComponentMarker ones come last. Handlers must be put in
 * injectors before inject is called.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class AnnotationInjector2 extends AnnotationHandler {
    /**
     * The handler of each injection annotation, by its annotation type.
     */
    public final HashMap<Class, AnnotationHandlerBase> injectors = new HashMap<>();

    @Override
    public final void inject(
            Object obj, AnnotatedElement element, Annotation annotation, InjectionRequest context) {
        // The lookup uses annotationType(), the interface type, because runtime annotation
        // instances are proxy classes that would never match a key.
        AnnotationHandlerBase injector = this.injectors.get(annotation.annotationType());
        // A missing handler fails immediately rather than skipping the annotation.
        if (injector == null) {
            throw new IllegalStateException("Injection annotation '" + annotation.getClass().getName()
                    + "' has no corresponding injector!");
        } else {
            injector.process(obj, element, annotation, context.bindingContext, context.registry);
        }
    }

    @Override
    public final List<Annotation> sortAnnotations(List<Annotation> list) {
        // Collections.sort is stable and sorts in place, so non-marker annotations keep their
        // relative order and the same list instance is returned.
        Collections.sort(list, new AnnotationInjector2.AnnotationComparator());
        return list;
    }

    public AnnotationInjector2(Class clazz) {
        super(clazz);
    }

    /**
     * Ставит аннотации {@link ComponentMarker} после остальных.
     */
    public static final class AnnotationComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            Annotation annotation1 = (Annotation) first;
            Annotation annotation2 = (Annotation) second;
            // For example, comparing a marker A with a plain B gives 1, so A moves after B. Two
            // plain annotations give 0.
            byte result = 0;
            if (annotation1 instanceof ComponentMarker) {
                result = 1;
            } else if (annotation2 instanceof ComponentMarker) {
                result = -1;
            }
            return result;
        }
    }
}
