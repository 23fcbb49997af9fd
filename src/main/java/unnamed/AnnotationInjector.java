/*
 * Applies annotation-driven injection to a target object. For each class it visits, it handles the
 * class's own annotations first, then each declared field, then each declared method. When the
 * request asks for it, it repeats the walk on each superclass until it reaches stopClass or the
 * top of the hierarchy. Each annotation found goes to every registered handler whose key is one of
 * that annotation's meta-annotation types, and those handlers act on the target. Handlers must be
 * registered before inject is called, and the registry is shared by all calls.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import com.google.common.base.Preconditions;

public final class AnnotationInjector implements Injector {
    /**
     * Maps a meta-annotation type to its handler. Insertion order decides the order in which
     * handlers run. Registering a second handler under the same type replaces the first but keeps
     * its slot in that order.
     */
    public final LinkedHashMap handlers = new LinkedHashMap<>();

    @Override
    public final void inject(Object target, InjectionRequest options) {
        Class targetClass = options.targetClass;
        // Without an explicit targetClass, the walk starts at the object's runtime class.
        injectClass(target, targetClass == null ? target.getClass() : targetClass, options);
    }

    public final void applyAnnotations(Object target, AnnotatedElement element, InjectionRequest options) {
        // Every registered handler gets a list up front, so its sortAnnotations is called even
        // when nothing on this element matched it.
        LinkedHashMap found = new LinkedHashMap<>();
        LinkedHashMap handlers = this.handlers;
        for (AnnotationHandler handler : (Collection<AnnotationHandler>) handlers.values()) {
            found.put(handler, new ArrayList<>());
        }
        // An annotation is routed to the handler registered for one of its meta-annotations
        for (Annotation annotation : Arrays.asList(element.getDeclaredAnnotations())) {
            Annotation[] metaAnnotations = annotation.annotationType().getAnnotations();
            for (Annotation metaAnnotation : metaAnnotations) {
                Class metaType = metaAnnotation.annotationType();
                // An annotation that carries two registered meta-annotations is added to both
                // handlers' lists.
                if (handlers.containsKey(metaType)) {
                    ((List) found.get(handlers.get(metaType))).add(annotation);
                }
            }
        }
        // Handlers run in registration order, and within one handler the order comes from its
        // sortAnnotations.
        for (AnnotationHandler handler : (Set<AnnotationHandler>) found.keySet()) {
            for (Iterator iterator = handler.sortAnnotations((List) found.get(handler)).iterator(); iterator.hasNext();) {
                Annotation annotation = (Annotation) iterator.next();
                handler.inject(target, element, annotation, options);
            }
        }
    }

    public final void injectClass(Object target, Class<?> type, InjectionRequest options) {
        // The walk stops before stopClass, so that class itself is not processed. For example, B
        // extends A with stopClass A visits only B.
        if (type != null && type != options.stopClass) {
            // Fails with IllegalArgumentException when targetClass is not the target's class or
            // one of its supertypes.
            Preconditions.checkArgument(type.isInstance(target), "Illegal API usage. Object '%s' is not an instance of '%s'", target, type.getName());
            applyAnnotations(target, type, options);
            Field[] declaredFields = type.getDeclaredFields();
            for (Field field : declaredFields) {
                applyAnnotations(target, field, options);
            }
            Method[] declaredMethods = type.getDeclaredMethods();
            for (Method method : declaredMethods) {
                applyAnnotations(target, method, options);
            }
            if (options.includeSuperclasses) {
                injectClass(target, type.getSuperclass(), options);
            }
        }
    }

    public final void registerHandler(AnnotationHandler handler) {
        handlers.put(handler.annotationType, handler);
    }
}
