package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnEditorAction as the editor action listener of the text view whose
 * id the annotation holds.
 */
public final class EditorActionBinder extends AnnotationBinder {
    public EditorActionBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        TextView textView = (TextView) InjectorHelper.findView(listener, ((OnEditorAction) annotation).value());
        // Order must match onEditorAction(TextView, int, KeyEvent), or the method lookup fails.
        Class[] parameterTypes = {TextView.class, Integer.TYPE, KeyEvent.class};
        textView.setOnEditorActionListener((TextView.OnEditorActionListener) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(TextView.OnEditorActionListener.class, "onEditorAction", parameterTypes), registry));
    }
}
