package unnamed;

import android.widget.CompoundButton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Binds a method marked with OnCheckedChange as the checked-change listener of the compound
 * button whose id the annotation holds.
 */
public final class CheckedChangeBinder extends AnnotationBinder {
    public CheckedChangeBinder(int id, Class annotationType) {
        super(id, annotationType);
    }

    @Override
    public final void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry registry) {
        CompoundButton button = (CompoundButton) InjectorHelper.findView(listener, ((OnCheckedChange) annotation).value());
        // Order must match onCheckedChanged(CompoundButton, boolean), or the method lookup fails.
        Class[] parameterTypes = {CompoundButton.class, Boolean.TYPE};
        button.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) InjectorHelper.createProxy(target, method,
                MethodInvoker.findMethod(CompoundButton.OnCheckedChangeListener.class, "onCheckedChanged", parameterTypes), registry));
    }
}
