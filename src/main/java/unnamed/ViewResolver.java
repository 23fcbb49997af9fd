/*
 * Permission delegate factory for View targets. create needs the view's own context to be an
 * Activity; a view whose context is a wrapper fails the cast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Makes the permission delegate of a view: permissions are asked for through the activity that
 * shows it.
 */
public final class ViewResolver implements DelegateFactory {
    @Override
    public final Class<View> targetClass() {
        return View.class;
    }

    @Override
    public final PermissionDelegate create(Object target) {
        return new ActivityCallback((Activity) ((View) target).getContext());
    }
}
