package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnTouch as the touch listener of the view whose id the annotation
 * holds.
 */
public final class TouchBinder extends AnnotationBinder {
    public TouchBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        OnTouch touchAnnotation = (OnTouch) annotation;
        View view = InjectorHelper.findView(listener, touchAnnotation.value());
        // Order must match View.OnTouchListener.onTouch(View, MotionEvent), or the method lookup
        // fails.
        Class[] parameterTypes = {View.class, MotionEvent.class};
        Method invoker = MethodInvoker.findMethod(View.OnTouchListener.class, "onTouch", parameterTypes);
        view.setOnTouchListener((View.OnTouchListener) InjectorHelper.createProxy(target, method, invoker, registry));
    }
}
