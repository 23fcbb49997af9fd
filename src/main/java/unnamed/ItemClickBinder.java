package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnItemClick as the item click listener of the AdapterView whose id
 * the annotation holds.
 */
public final class ItemClickBinder extends AnnotationBinder {
    public ItemClickBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        AdapterView adapterView = (AdapterView) InjectorHelper.findView(listener, ((OnItemClick) annotation).value());
        // These parameter types must match onItemClick's signature exactly, or the method lookup
        // fails.
        Class[] parameterTypes = {AdapterView.class, View.class, Integer.TYPE, Long.TYPE};
        adapterView.setOnItemClickListener((AdapterView.OnItemClickListener) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(AdapterView.OnItemClickListener.class, "onItemClick", parameterTypes), registry));
    }
}
