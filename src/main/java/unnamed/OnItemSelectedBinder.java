/*
 * Wires a method annotated with OnItemSelected to the AdapterView whose id the annotation holds.
 * Each view keeps one ItemSelectedListenerHolder as its listener. Each processed method replaces
 * the holder's method and delegate, so the last binding on a view wins.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnItemSelectedBinder extends AnnotationBinder {
    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry mockStubRegistry) {
        AdapterView adapterView = (AdapterView) InjectorHelper.findView(listener, ((OnItemSelected) annotation).value());
        // If the view already has a listener that is not a holder, this cast throws
        // ClassCastException.
        ItemSelectedListenerHolder holder = (ItemSelectedListenerHolder) adapterView.getOnItemSelectedListener();
        if (holder == null) {
            holder = new ItemSelectedListenerHolder(mockStubRegistry);
            adapterView.setOnItemSelectedListener(holder);
        }
        holder.method = method;
        // The proxy implements onItemSelected(AdapterView, View, int, long) and routes it to the
        // target's method through the holder's registry.
        holder.delegate = (AdapterView.OnItemSelectedListener) InjectorHelper.createProxy(target, method, MethodInvoker.findMethod(AdapterView.OnItemSelectedListener.class, "onItemSelected", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}), holder.registry);
    }

    public OnItemSelectedBinder(int kind, Class annotationType) {
        super(kind, annotationType);
    }
}
