/*
 * Fills an annotated field with a value from the launching Activity's intent extras. The key is
 * the annotation's value, or the field name when that value is empty. A required key that is
 * missing from the intent raises IllegalArgumentException. So does a listener whose target is not
 * an Activity.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Field;

public final class ActivityExtraInjector extends AnnotationHandlerBase<ExtraInject> {
    public ActivityExtraInjector(Class annotationClass) {
        super(annotationClass);
    }

    @Override
    public final void processField(Object target, Field field, ExtraInject annotation, BindingContext.Listener listener) {
        ExtraInject ext = annotation;
        // The Activity comes from listener.target, while the value is written into the separate
        // target object.
        Object source = listener.target;
        if (source instanceof Activity) {
            Activity activity = (Activity) listener.target;
            String key = ext.value();

            // An empty annotation value falls back to the field name, so a field named userId with
            // no key reads the extra userId.
            key = "".equals(key) ? field.getName() : key;
            if (!ext.required() || activity.getIntent().hasExtra(key)) {
                // A missing optional key and a null extras Bundle both give null, so the field is
                // set to null instead of failing.
                Object value = activity.getIntent().getExtras() == null ? null : activity.getIntent().getExtras().get(key);
                InjectorHelper.setField(target, value, field);
            } else {
                throw new IllegalArgumentException("Object with key '" + key + "' is required but not found in extras");
            }
        } else {
            throw new IllegalArgumentException("Inject extra is supported only for activity context! Your context: " + listener.target);
        }
    }
}
