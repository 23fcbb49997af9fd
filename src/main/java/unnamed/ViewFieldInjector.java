/*
 * Handles annotation-driven binding where kind picks the behavior: kind 0 injects views into
 * annotated fields, kind 1 wires annotated methods as PIN keyboard extra-button listeners, and
 * every other kind and member pairing falls back to the base AnnotationBinder.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;

public final class ViewFieldInjector extends AnnotationBinder {
    public ViewFieldInjector(int kind, Class clazz) {
        // kind is kept only in this class; the base always receives 0.
        super(0, clazz);
        this.kind = kind;
    }
    public final int kind;

    @Override
    public void processField(Object target, Field field, Annotation annotation, BindingContext.Listener listener) {
        switch (this.kind) {
            case 0:
                int id = ((InjectView) annotation).value();
                // -1 means the annotation gave no id, so one is resolved from the field's name
                // through the listener's context.
                if (id == -1) {
                    id = InjectorHelper.resolveId(listener.getContext(), field.getName());
                }
                // The fallback lookup runs only when the first returns null; if both fail, the
                // error names the resource and the context.
                View view = InjectorHelper.findView(listener, id);
                if (view == null) {
                    view = InjectorHelper.findViewFallback(listener, id);
                }
                if (view == null) {
                    throw new IllegalStateException(String.format("View with id '%s' not found in context '%s'!", new Object[]{listener.getContext().getResources().getResourceName(id), listener.getContext()}));
                }
                InjectorHelper.setField(target, view, field);
                break;
            default:
                super.processField(target, field, annotation, listener);
                break;
        }
    }
    @Override
    public void processMethod(Object target, Method method, Annotation annotation, BindingContext.Listener listener, MockStubRegistry mockStubRegistry) {
        switch (this.kind) {
            case 1:
                OnExtraButtonClick extraButtonClick = (OnExtraButtonClick) annotation;
                ((PinKeyboard) (extraButtonClick.value() != Integer.MIN_VALUE ? InjectorHelper.findView(listener, extraButtonClick.value()) : listener.target)).setRightExtraButtonListener((PinKeyboardExtraButtonListener) InjectorHelper.createProxy(target, method, MethodInvoker.findMethod(PinKeyboardExtraButtonListener.class, "onExtraButtonClick", new Class[0]), mockStubRegistry));
                break;
            default:
                super.processMethod(target, method, annotation, listener, mockStubRegistry);
                break;
        }
    }
}
