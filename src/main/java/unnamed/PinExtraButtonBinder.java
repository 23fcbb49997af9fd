package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import ru.belnovia.dbo.client.android.ui.pin.keyboard.PinKeyboardExtraButtonListener;

public final class PinExtraButtonBinder extends AnnotationBinder {

    /**
     * Binds a method annotated with OnLeftExtraButtonClick to the left extra key of a PIN
     * keyboard.
     */
    public PinExtraButtonBinder(int priority, Class annotationClass) {
        super(priority, annotationClass);
    }

    @Override
    public final void bind(Object host, Method method, Annotation annotation, ViewBinder.Listener listener,
            MockStubRegistry registry) {
        final OnLeftExtraButtonClick binding = (OnLeftExtraButtonClick) annotation;
        // Integer.MIN_VALUE means no view id was given, so the listener's own target is used.
        final PinKeyboard pinKeyboardLayout = (PinKeyboard) (binding.value() != Integer.MIN_VALUE ?
                        InjectorHelper.findView(listener, binding.value()) : listener.getTarget());
        // The annotated method is invoked through a reflective listener when the extra button is
        // clicked.
        pinKeyboardLayout.setLeftExtraButtonListener(
                (PinKeyboardExtraButtonListener) InjectorHelper.createListener(host, method,
                        ReflectionUtils.getMethod(PinKeyboardExtraButtonListener.class, "onExtraButtonClick"), registry));
    }
}
