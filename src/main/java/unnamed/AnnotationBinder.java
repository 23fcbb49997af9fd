/*
 * Annotation handler whose behavior is picked by an integer kind. Kind 0 limits element processing
 * to UI targets, and kind 1 fills annotated fields with the application context. Every other kind
 * defers to AnnotationHandlerBase. The two overrides switch independently, so a kind 0 binder
 * still uses the base field handling and a kind 1 binder the base element handling.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;

/**
 * Annotation handler that, depending on its kind, binds elements only for UI components
 * or injects the application context into annotated fields.
 */
public class AnnotationBinder extends AnnotationHandlerBase {
    public final int kind;

    public AnnotationBinder(int kind, Class annotationClass) {
        super(annotationClass);
        this.kind = kind;
    }

    @Override
    public void process(Object component, AnnotatedElement element, Annotation annotation, BindingContext.Listener listener, MockStubRegistry messager) {
        switch (kind) {
            case 0:
                // Targets outside these five types are skipped silently, with no call to the base
                // class.
                if (listener.target instanceof Activity || listener.target instanceof View || listener.target instanceof Dialog || listener.target instanceof androidx.fragment.app.Fragment || listener.target instanceof Fragment) {
                    super.process(component, element, annotation, listener, messager);
                    break;
                }
                break;
            default:
                super.process(component, element, annotation, listener, messager);
                break;
        }
    }

    @Override
    public void processField(Object component, Field element, Annotation annotation, BindingContext.Listener listener) {
        switch (kind) {
            case 1:
                // The cast fails with ClassCastException if a kind 1 binder receives any
                // annotation other than AppInject.
                AppInject annotation1 = (AppInject) annotation;
                InjectorHelper.setField(component, listener.getContext().getApplicationContext(), element);
                return;
            default:
                super.processField(component, element, annotation, listener);
        }
    }
}
