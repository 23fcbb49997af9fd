package unnamed;

import android.app.Activity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class ActivityExtraInjector extends AnnotationHandlerBase<InjectExtra> {
    public ActivityExtraInjector(Class annotationClass) {
        super(annotationClass);
    }

    @Override
    public final void injectExtra(Object target, Field field, Annotation annotation, InjectionEngine.Listener listener) {
        InjectExtra ext = (InjectExtra) annotation;
        Object source = listener.context;
        if (source instanceof Activity) {
            Activity activity = (Activity) listener.context;
            String key = ext.value();

            key = "".equals(key) ? field.getName() : key;
            if (!ext.required() || activity.getIntent().hasExtra(key)) {
                Object value = activity.getIntent().getExtras() == null ? null : activity.getIntent().getExtras().get(key);
                InjectorHelper.setField(target, value, field);
            } else {
                throw new IllegalArgumentException(MessageFormatter2.joinThree("Object with key '", key, "' is required but not found in extras"));
            }
        } else {
            throw new IllegalArgumentException("Inject extra is supported only for activity context! Your context: " + listener.context);
        }
    }
}
