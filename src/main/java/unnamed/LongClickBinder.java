/*
 * Works out the view and the listener from the annotation, the target object and the binding
 * context, and attaches the listener to the view.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnLongClick as the long-click listener of the view whose id
 * the annotation holds.
 */
public final class LongClickBinder
        extends AnnotationBinder {

    @Override
    public final void processMethod(Object object, Method method, Annotation annotation, BindingContext.Listener bindingContext, MockStubRegistry mockRegistry) {

        // The view is looked up by the annotation's id. The listener is the proxy
        // InjectorHelper.createProxy returns for the target, the annotated method and the
        // onLongClick(View) signature found by MethodInvoker.
        OnLongClick longClickAnnotation = (OnLongClick) annotation;
        View view = InjectorHelper.findView(bindingContext, longClickAnnotation.value());
        Class[] parameterTypes = {View.class};
        view.setOnLongClickListener((View.OnLongClickListener) InjectorHelper.createProxy(object, method,
                MethodInvoker.findMethod(View.OnLongClickListener.class, "onLongClick", parameterTypes), mockRegistry));
    }

    public LongClickBinder(int id, Class annotationType) {
        super(id, annotationType);
    }
}
