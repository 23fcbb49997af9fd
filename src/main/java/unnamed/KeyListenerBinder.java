/*
 * Resolves the target view from the annotation's id, looks up View.OnKeyListener.onKey by its
 * exact signature, and installs a proxy that routes key events to the annotated method.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds methods marked with OnKey as the key listener of the view whose id the annotation
 * holds.
 */
public final class KeyListenerBinder extends AnnotationBinder {
    public KeyListenerBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        OnKey keyAnnotation = (OnKey) annotation;
        // The annotation value is used as the view id, searched through the binding listener.
        View view = InjectorHelper.findView(listener, keyAnnotation.value());
        Class intType = Integer.TYPE;
        Class keyEventType = KeyEvent.class;
        Class viewType = View.class;
        // The order View, int, KeyEvent must match onKey's declared parameter list exactly for the
        // reflective lookup.
        Class[] parameterTypes = new Class[]{viewType, intType, keyEventType};
        Method invoker = MethodInvoker.findMethod(View.OnKeyListener.class, "onKey", parameterTypes);
        // A view holds one key listener, so this proxy replaces any listener already set on it.
        view.setOnKeyListener((View.OnKeyListener) InjectorHelper.createProxy(target, method, invoker, registry));
    }
}
