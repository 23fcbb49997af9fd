/*
 * Binds a method annotated with OnLeftExtraButtonClick to a pin keyboard. It finds the keyboard,
 * wraps the method in a proxy for PinKeyboardExtraButtonListener's onExtraButtonClick, and
 * installs that proxy as the keyboard's left extra button listener.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;

public final class PinExtraButtonBinder extends AnnotationBinder {

    public PinExtraButtonBinder(int priority, Class annotationClass) {
        super(priority, annotationClass);
    }

    @Override
    public final void processMethod(Object host, Method method, Annotation annotation, BindingContext.Listener listener,
            MockStubRegistry registry) {
        // Any other annotation type fails this cast with ClassCastException.
        final OnLeftExtraButtonClick binding = (OnLeftExtraButtonClick) annotation;
        // Integer.MIN_VALUE means no view id was given, so the listener's own target is used.
        final PinKeyboard pinKeyboardLayout = (PinKeyboard) (binding.value() != Integer.MIN_VALUE ?
                        InjectorHelper.findView(listener, binding.value()) : listener.target);
        pinKeyboardLayout.setLeftExtraButtonListener(
                (PinKeyboardExtraButtonListener) InjectorHelper.createProxy(host, method,
                        MethodInvoker.findMethod(PinKeyboardExtraButtonListener.class, "onExtraButtonClick", new Class[0]), registry));
    }
}
