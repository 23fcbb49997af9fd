/*
 * Binds an annotated method as a click handler. It takes the view id from the ViewId annotation
 * and finds the view through the primary lookup and then the fallback. It wraps the method in a
 * proxy implementing View.OnClickListener.onClick(View) and installs that proxy on the view.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnClickBinder2 extends AnnotationBinder {
    public OnClickBinder2(int i, Class cls) {
        super(i, cls);
    }

    @Override
    public final void processMethod(Object obj, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry mockStubRegistry) {
        int value = ((ViewId) annotation).value();
        View findViewById = InjectorHelper.findView(listener, value);
        if (findViewById == null) {
            findViewById = InjectorHelper.findViewFallback(listener, value);
        }
        if (findViewById != null) {
            View.OnClickListener onClickListener = (View.OnClickListener) InjectorHelper.createProxy(obj, method, MethodInvoker.findMethod(View.OnClickListener.class, "onClick", new Class[]{View.class}), mockStubRegistry);
            findViewById.setOnClickListener(onClickListener);
            return;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new IllegalStateException(String.format("View with id '%s' not found in context '%s'!", listener.getContext().getResources().getResourceName(value), listener.getContext()));
    }
}
