/*
 * Handles NavigationInject fields. It finds the id resource whose name equals the field's name,
 * looks the fragment up in the activity's support fragment manager and writes it into the field.
 * Only a FragmentActivity as the binding context's target is accepted.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

/**
 * Fills a {@link NavigationInject} field with the fragment that the activity's layout declares
 * under the id named like the field.
 */
public final class FragmentFieldInjector extends AnnotationHandlerBase<NavigationInject> {

    public FragmentFieldInjector() {
        super(NavigationInject.class);
    }

    @Override
    public void processField(Object target, Field field, NavigationInject annotation, BindingContext.Listener listener) {
        // The check is made on the listener's target, not on the object whose field is set.
        if (!(listener.target instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Navigation inject is supported only for activity context! Your context: " + listener.target);
        }
        FragmentActivity activity = (FragmentActivity) listener.target;
        // getIdentifier returns 0 when no id has that name; for a field named summary it looks up
        // id/summary in the app's package.
        int id = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
        // An id of 0 skips the lookup. findFragmentById finds a fragment only once the manager
        // knows it, for example after the layout that declares it was inflated.
        Object fragment = id == 0 ? null : activity.getSupportFragmentManager().findFragmentById(id);
        // A name with no id and an id with no fragment both end in this same error.
        if (fragment == null) {
            throw new IllegalArgumentException("There is no fragment with id '" + field.getName() + "' for field of " + target.getClass().getName());
        }
        InjectorHelper.setField(target, fragment, field);
    }
}
