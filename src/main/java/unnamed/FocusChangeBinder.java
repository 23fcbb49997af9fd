package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnFocusChange as the focus change listener of the view whose id the
 * annotation holds.
 */
public final class FocusChangeBinder extends AnnotationBinder {
    public FocusChangeBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        View view = InjectorHelper.findView(listener, ((OnFocusChange) annotation).value());
        // Order must match onFocusChange(View, boolean), or the method lookup fails.
        Class[] parameterTypes = {View.class, Boolean.TYPE};
        view.setOnFocusChangeListener((View.OnFocusChangeListener) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(View.OnFocusChangeListener.class, "onFocusChange", parameterTypes), registry));
    }
}
