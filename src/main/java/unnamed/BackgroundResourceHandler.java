/*
 * Applies the int value of a ViewId annotation as an Android background resource. It applies it
 * either to the binding target itself, when the annotation sits on a type, or to the View held in
 * an annotated field of an object. Both paths read the same value and end in
 * View.setBackgroundResource.
 */
package unnamed;

import android.view.View;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class BackgroundResourceHandler extends AnnotationHandlerBase<ViewId> {
    public BackgroundResourceHandler(Class cls) {
        super(cls);
    }

    /**
     * Only a View target is accepted. Any other target class ends in an IllegalStateException that
     * names the annotation type and the target's class.
     */
    @Override
    public final void processType(Class cls, ViewId annotation, BindingContext.Listener injectionTarget) {
        int iValue = ((ViewId) annotation).value();
        Object obj = injectionTarget.target;
        if (obj instanceof View) {
            ((View) obj).setBackgroundResource(iValue);
            return;
        }
        Class<?> cls2 = injectionTarget.target.getClass();
        throw new IllegalStateException("Annotation '" + this.annotationType + "' not supported for target class '" + ((Object) cls2) + "'");
    }

    @Override
    public final void processField(Object obj, Field field, ViewId annotation, BindingContext.Listener injectionTarget) {
        int iValue = ((ViewId) annotation).value();
        View view = (View) MethodInvoker.getFieldValue(field, obj);
        Preconditions.checkNotNull(view, "Unable to set background for 'null' target field '%s' value", field.getName());
        view.setBackgroundResource(iValue);
    }
}
