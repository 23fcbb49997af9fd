package unnamed;

import android.text.TextWatcher;
import android.widget.TextView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnTextChanged to the text changes of the text view whose id the
 * annotation holds: the method is called from the watcher's onTextChanged only.
 */
public final class TextChangedBinder extends AnnotationBinder {
    public TextChangedBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        TextView textView = (TextView) InjectorHelper.findView(listener, ((OnTextChanged) annotation).value());
        // Order must match TextWatcher.onTextChanged(CharSequence, int, int, int), or the method
        // lookup fails.
        Class[] parameterTypes = {CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE};
        final TextWatcher delegate = (TextWatcher) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(TextWatcher.class, "onTextChanged", parameterTypes), registry);
        // The proxy would answer every TextWatcher callback, so only onTextChanged is passed on.
        textView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                delegate.onTextChanged(text, start, before, count);
            }
        });
    }
}
