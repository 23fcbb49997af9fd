/*
 * Binds a method marked with OnClick to clicks on a view: it finds the view by the annotation's
 * value, looks up View.OnClickListener.onClick(View), and sets as listener a proxy built from obj,
 * the annotated method, onClick and the mock registry.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class OnClickBinder extends AnnotationBinder {

	@Override
	public void processMethod(Object obj, Method m, Annotation annotation, BindingContext.Listener boundView, MockStubRegistry mockRegistry) {
		OnClick onClick = (OnClick) annotation;
		View view = InjectorHelper.findView(boundView, onClick.value());
		Class[] clsArr = {View.class};
		Method method = MethodInvoker.findMethod(View.OnClickListener.class, "onClick", clsArr);
		Object proxy = InjectorHelper.createProxy(obj, m, method, mockRegistry);
		view.setOnClickListener((View.OnClickListener) proxy);
	}

	public OnClickBinder(int n, Class c) {
		super(n, c);
	}
}
