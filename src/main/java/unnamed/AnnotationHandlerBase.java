/*
 * Base for handlers of one annotation type. process inspects the reflective element's kind and
 * forwards it to processField, processMethod or processType, each of which throws
 * UnsupportedOperationException unless a subclass overrides it. Fields and methods receive the
 * owning object and the binding listener; only the method path also receives the MockStubRegistry.
 * A subclass declares which element kinds its annotation may sit on by the methods it overrides.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Sends the annotated element to the field or method handler. Subclasses override only the kinds
 * they support, and the defaults throw.
 */
public abstract class AnnotationHandlerBase<T extends Annotation> {
    /**
     * The annotation type this handler fills elements for.
     */
    public final Class<T> annotationType;

    public AnnotationHandlerBase(Class<T> annotationType) {
        this.annotationType = annotationType;
    }

    public void process(final Object owner, final AnnotatedElement element, final T annotation,
                  final BindingContext.Listener registry, final MockStubRegistry callbackRegistry) {
        // Elements that are neither fields, methods nor classes, such as constructors, are
        // rejected with IllegalArgumentException.
        if (element instanceof Field) {
            processField(owner, (Field) element, annotation, registry);
        } else if (element instanceof Method) {
            processMethod(owner, (Method) element, annotation, registry, callbackRegistry);
        } else if (element instanceof Class) {
            // Class elements get no owner object, since a type is handled without an instance.
            processType((Class) element, annotation, registry);
        } else {
            throw new IllegalArgumentException(String.format("AnnotatedElement '%s' isn't supported!", element));
        }
    }

    public void processType(final Class type, final T annotation, final BindingContext.Listener registry) {
        throw new UnsupportedOperationException("Annotation '" + annotation.getClass() + "' doesn't support types.");
    }

    public void processField(final Object owner, final Field field, final T annotation,
                                final BindingContext.Listener registry) {
        // Reached for a field when the subclass supports only methods or types, so a misplaced
        // annotation fails at processing time.
        throw new UnsupportedOperationException("Annotation '" + annotation.getClass() + "' doesn't support fields.");
    }

    /**
     * Handlers that need the stub registry override this one; the others override the form
     * without it, which this one calls.
     */
    public void processMethod(final Object owner, final Method method, final T annotation,
                                 final BindingContext.Listener registry, final MockStubRegistry callbackRegistry) {
        // The stub registry is dropped here, so a subclass overriding only the four-argument form
        // still handles methods.
        processMethod(owner, method, annotation, registry);
    }

    public void processMethod(final Object owner, final Method method, final T annotation,
                                 final BindingContext.Listener registry) {
        throw new UnsupportedOperationException("Annotation '" + annotation.getClass() + "' doesn't support methods.");
    }
}
