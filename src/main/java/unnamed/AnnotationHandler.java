package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

/**
 * Handles the annotations that carry its meta-annotation: the injector collects them per element
 * and passes them here in the order this handler chooses.
 */
public abstract class AnnotationHandler {
    /**
     * The meta-annotation that marks the annotations this handler receives.
     */
    public final Class annotationType;

    public AnnotationHandler(Class annotationType) {
        this.annotationType = annotationType;
    }

    public abstract void inject(Object target, AnnotatedElement element, Annotation annotation, InjectionRequest request);

    public List<Annotation> sortAnnotations(List<Annotation> list) {
        return list;
    }
}
