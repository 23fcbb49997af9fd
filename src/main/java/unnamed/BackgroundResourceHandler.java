package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class BackgroundResourceHandler extends AnnotationHandler<ViewId> {
    public BackgroundResourceHandler(Class cls) {
        super(cls);
    }

    @Override
    public final void applyToClass(Class cls, Annotation annotation, InjectionHelper.InjectionTarget injectionTarget) {
        int iValue = ((ViewId) annotation).value();
        Object obj = injectionTarget.target;
        if (obj instanceof View) {
            ((View) obj).setBackgroundResource(iValue);
            return;
        }
        Class<?> cls2 = injectionTarget.target.getClass();
        throw new IllegalStateException("Annotation '" + this.annotationClass + "' not supported for target class '" + ((Object) cls2) + "'");
    }

    @Override
    public final void applyToField(Object obj, Field field, Annotation annotation, InjectionHelper.InjectionTarget injectionTarget) {
        int iValue = ((ViewId) annotation).value();
        View view = (View) MethodInvoker.getFieldValue(field, obj);
        Preconditions2.checkNotNull(view, "Unable to set background for 'null' target field '%s' value", field.getName());
        view.setBackgroundResource(iValue);
    }
}
