/*
 * Runs for each field marked ActivityResultInject and writes the registry of the current binding
 * context into it.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Fills an {@link ActivityResultInject} field with the screen's {@link ActivityResultRegistry},
 * the one its {@link OnActivityResult} methods are registered on.
 */
public final class ActivityResultInjector extends AnnotationHandlerBase<ActivityResultInject> {

    public ActivityResultInjector() {
        super(ActivityResultInject.class);
    }

    @Override
    public void processField(Object target, Field field, ActivityResultInject annotation, BindingContext.Listener listener) {
        ActivityResultRegistry registry = listener.getActivityResultRegistry();
        // When the listener has no registry, the field keeps whatever value it already held.
        if (registry != null) {
            InjectorHelper.setField(target, registry, field);
        }
    }
}
