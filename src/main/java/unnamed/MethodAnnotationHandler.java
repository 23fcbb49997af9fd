/*
 * Handles annotations on methods in one of two modes chosen at construction. In mode 1, the
 * four-argument processMethod calls an annotated no-argument boolean method on the target. It uses
 * the result to show or hide the menu item named by the MenuVisibility annotation. In mode 0, the
 * five-argument overload registers a default value provider built from the MethodTag annotation's
 * value. Every other combination of mode and overload falls through to the base class.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class MethodAnnotationHandler extends AnnotationHandlerBase {
    public final int mode;

    public MethodAnnotationHandler(int mode, Class annotationClass) {
        super(annotationClass);
        this.mode = mode;
    }

    @Override
    public void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener) {
        switch (this.mode) {
            case 1:
                // The cast fails with ClassCastException if mode 1 is paired with a different
                // annotation type.
                MenuVisibility visibility = (MenuVisibility) annotation;
                Class returnType = method.getReturnType();
                // Both primitive boolean and Boolean are accepted; any other return type throws
                // IllegalArgumentException before the method is called.
                Preconditions.checkArgument(boolean.class.equals(returnType) || Boolean.class.equals(returnType),
                        "Unsupported method '%s' return type. Only boolean return type supported. Actual '%s'",
                        method.getName(), returnType);
                Preconditions.checkArgument(method.getParameterTypes().length == 0,
                        "Unsupported method '%s' parameters list. Injector supports only no params method",
                        method.getName());
                Boolean visible = (Boolean) MethodInvoker.invoke(target, method);
                // A Boolean method that returns null throws NullPointerException here, before the
                // value reaches setVisible.
                Preconditions.checkNotNull(visible, "Method '%s' invocation returns null value", method.getName());
                InjectorHelper.findItem(listener, visibility.value()).setVisible(visible);
                return;
            default:
                super.processMethod(target, method, annotation, listener);
                return;
        }
    }

    @Override
    public void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        switch (this.mode) {
            case 0:
                MethodTag defaultValue = (MethodTag) annotation;
                // This mode checks neither the method's return type nor its parameters.
                registry.setDefaultValueProvider(method, new ClickHandler2(defaultValue.value()));
                return;
            default:
                super.processMethod(target, method, annotation, listener, registry);
                return;
        }
    }
}
