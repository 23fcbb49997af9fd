/*
 * Registers each method that carries the handled annotation with the stub registry, pairing the
 * method with a MethodInvocation bound to the subject object; the listener argument and the
 * annotation's contents are not read.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class AnnotationMethodProcessor extends AnnotationHandlerBase<RegisteredMethod> {
    @Override
    public final void processMethod(Object subject, Method method, RegisteredMethod annotation,
                              BindingContext.Listener listener, MockStubRegistry registry) {
        RegisteredMethod mockedMethod = (RegisteredMethod) annotation;
        registry.registerInvocation(method, new MethodInvocation(method, subject));
    }

    /**
     * The annotation class goes to the base handler, which uses it to decide which annotation this
     * processor receives.
     */
    public AnnotationMethodProcessor(Class<RegisteredMethod> annotationClass) {
        super(annotationClass);
    }
}
