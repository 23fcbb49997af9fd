package unnamed;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Fills {@link ViewInject} fields of an activity with the views of its content whose id is named
 * like the field.
 */
public final class ViewFieldInjector extends AnnotationHandlerBase<ViewInject> {
    public ViewFieldInjector() {
        super(ViewInject.class);
    }

    @Override
    public final void processField(Object target, Field field, ViewInject annotation, BindingContext.Listener listener) {
        if (!(listener.target instanceof Activity)) {
            throw new IllegalArgumentException("View injection is supported only for activity context! Your context: " + listener.target);
        }
        Activity activity = (Activity) listener.target;
        int id = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
        InjectorHelper.setField(target, activity.findViewById(id), field);
    }
}
