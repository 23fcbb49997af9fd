/*
 * Binds a method annotated with OnGroupClick as the group-click listener of the ExpandableListView
 * whose ID is the annotation's value.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class GroupClickListenerBinder extends AnnotationBinder {
    public GroupClickListenerBinder(int i, Class cls) {
        super(i, cls);
    }

    @Override // unnamed.AnnotationBinder
    public final void processMethod(Object obj, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry mockStubRegistry) {
        // The casts throw ClassCastException if the annotation is not OnGroupClick or the found
        // view is not an ExpandableListView.
        ExpandableListView expandableListView = (ExpandableListView) InjectorHelper.findView(listener, ((OnGroupClick) annotation).value());
        // These types match onGroupClick(ExpandableListView, View, int, long) and are used to find
        // the interface method that the proxy forwards to the annotated method.
        Class<?>[] clsArr = {ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE};
        expandableListView.setOnGroupClickListener((ExpandableListView.OnGroupClickListener) InjectorHelper.createProxy(obj, method, MethodInvoker.findMethod(ExpandableListView.OnGroupClickListener.class, "onGroupClick", clsArr), mockStubRegistry));
    }
}
